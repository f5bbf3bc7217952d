package app.listeners;

import org.fenbevo.tsena.FragmentKaonty;

/**
 * Holds the account request so a callback of type c.a.b.q.a_2 can reach it.
 */
public final class KaontyCallbackHolder implements c.a.b.q.a_2 {

    public final FragmentKaonty.AccountRequest kaonty;

    public KaontyCallbackHolder(FragmentKaonty.AccountRequest kaontyVar) {
        this.kaonty = kaontyVar;
    }


}
