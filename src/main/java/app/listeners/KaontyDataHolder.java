/*
 * Success side of the account request: turns the JSON array of ledger rows into Kaonty entries on
 * the fragment's list, sums the incoming and outgoing amounts, and shows both totals and their
 * difference.
 */
package app.listeners;

import com.android.volley.Response;

import java.util.Locale;

import org.fenbevo.tsena.FragmentKaonty;
import org.fenbevo.tsena.models.Kaonty;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the account request so a callback of type Response.Listener can reach it.
 */
public final class KaontyDataHolder implements Response.Listener<JSONArray> {

    public final FragmentKaonty.AccountRequest accountRequest;

    public KaontyDataHolder(FragmentKaonty.AccountRequest accountRequest) {
        this.accountRequest = accountRequest;
    }

    /**
     * Each ledger row becomes a Kaonty in the list; empty amounts count as zero in the totals.
     */
    @Override
    public void onResponse(JSONArray response) {
        FragmentKaonty fragment = accountRequest.fragment;
        double income = 0, outcome = 0;
        for (int i = 0; i < response.length(); i++) {
            JSONObject row = response.optJSONObject(i);
            Kaonty entry = new Kaonty();
            // optString gives an empty string for a missing field, which is why the amount checks
            // below test isEmpty.
            entry.setRowcol(row.optString("rowcol"));
            entry.setAntony(row.optString("antony"));
            entry.setDaty(row.optString("daty"));
            entry.setMiditra(row.optString("miditra"));
            entry.setMivoaka(row.optString("mivoaka"));
            // A non-empty amount that is not a number makes parseDouble throw
            // NumberFormatException out of this method.
            if (!entry.getMiditra().isEmpty()) income += Double.parseDouble(entry.getMiditra());
            if (!entry.getMivoaka().isEmpty()) outcome += Double.parseDouble(entry.getMivoaka());
            fragment.kontyList.add(entry);
        }
        fragment.adapter.submitList(fragment.kontyList);
        // %.0f rounds to a whole number: incomes of 1200.4 and 300.3 print as 1501, and with an
        // outcome of 500 the balance shows 1001.
        fragment.incomeView.setText(String.format(Locale.FRANCE, "%.0f", income));
        fragment.outcomeView.setText(String.format(Locale.FRANCE, "%.0f", outcome));
        fragment.balanceView.setText(String.format(Locale.FRANCE, "%.0f", income - outcome));
    }
}
