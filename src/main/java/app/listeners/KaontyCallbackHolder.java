/*
 * Error side of the account request: any Volley error shows the kaonty_error toast on the
 * request's fragment. The error itself is not inspected, and no retry is made here.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.fenbevo.tsena.FragmentKaonty;
import org.fenbevo.tsena.R;

/**
 * Holds the account request so a callback of type Response.ErrorListener can reach it.
 */
public final class KaontyCallbackHolder implements Response.ErrorListener {

    public final FragmentKaonty.AccountRequest accountRequest;

    public KaontyCallbackHolder(FragmentKaonty.AccountRequest accountRequest) {
        this.accountRequest = accountRequest;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(accountRequest.fragment.requireContext(), R.string.kaonty_error, Toast.LENGTH_LONG).show();
    }
}
