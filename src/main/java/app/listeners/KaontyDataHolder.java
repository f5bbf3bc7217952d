package app.listeners;

import org.fenbevo.tsena.FragmentKaonty;

/**
 * Holds the account request so a callback of type c.a.b.q.b_2 can reach it.
 */
public final class KaontyDataHolder implements c.a.b.q.b_2 {

    public final FragmentKaonty.AccountRequest kaonty;

    public KaontyDataHolder(FragmentKaonty.AccountRequest kaontyVar) {
        this.kaonty = kaontyVar;
    }


}
