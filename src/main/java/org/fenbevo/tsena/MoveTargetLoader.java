/*
 * Receives the query over all etats sorted by name and shows them in a list dialog for the move.
 * It holds the chosen target in selectedEtat, which MoveTargetClickListener writes and
 * MoveConfirmClickListener reads. A failed query shows no dialog.
 */
package org.fenbevo.tsena;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import org.fenbevo.tsena.models.Etat;

public class MoveTargetLoader implements OnCompleteListener<QuerySnapshot> {
    public final FragmentEntanaList fragment;

    public MoveTargetLoader(FragmentEntanaList fragment) {
        this.fragment=fragment;
    }

    /**
     * Null until a row is tapped in the dialog.
     */
    public Etat selectedEtat;

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if(task.isSuccessful()){
            final List<Etat> etats=new ArrayList<Etat>();
            final ArrayAdapter<String> etatNames=new ArrayAdapter<String>(fragment.requireActivity(),R.layout.select_dialog);
            QuerySnapshot documents=task.getResult();
            // Names and Etat objects are added in the same loop, so the index of a displayed name
            // matches its Etat in etats.
            for (QueryDocumentSnapshot document : documents) {
                // With NONE, a server timestamp that is not yet written reads as null. The "name"
                // value is shown as text.
                etatNames.add(document.getData(DocumentSnapshot.ServerTimestampBehavior.NONE).get("name").toString());
                etats.add(document.toObject(Etat.class));
            }
            AlertDialog.Builder builder=new AlertDialog.Builder(fragment.requireActivity());
            builder.setTitle(R.string.entana_move_msg);
            // Tapping a row closes the list and calls the listener with that row's index.
            builder.setAdapter(etatNames,new MoveTargetClickListener(this,etats));
            // Cancel only closes the dialog and leaves the selection unchanged.
            builder.setNegativeButton(R.string.entana_move_cancel,new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
