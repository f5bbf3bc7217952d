/*
 * Proposes the next article id on the create screen, based on the lastId counter read from a
 * document.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Locale;
import java.util.Objects;

import org.fenbevo.tsena.FragmentCreate;

public final class LastIdLoadListener implements OnSuccessListener {
    public final FragmentCreate fragment;

    public LastIdLoadListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        Objects.requireNonNull(documentSnapshot);
        Number lastId = documentSnapshot.get("lastId", Number.class);
        Long longValue;
        // A missing lastId leaves longValue null, so the requireNonNull below throws
        // NullPointerException.
        if (lastId != null) {
            longValue = lastId.longValue();
        } else {
            longValue = null;
        }
        Objects.requireNonNull(longValue);
        // intValue keeps only the low 32 bits of the long value.
        int id = longValue.intValue();
        Log.e("FragmentCreate", "onViewCreated: " + id);
        // A counter of 41 shows "0042". Zero or a negative value leaves the id field unchanged,
        // and values past 9999 print with more than four digits.
        if (id > 0) {
            fragment.idEdit.setText(String.format(Locale.FRANCE, "%04d", id + 1));
        }
    }
}
