/*
 * Performs a confirmed move of the selected entries to the etat chosen in the list dialog. It
 * reaches the target, the selection, the user fields and the database through the
 * MoveTargetClickListener, then its loader, then the list fragment. Each entry is restamped and
 * copied into the target collection, and its source document is deleted once the copy succeeds.
 * The selection is cleared at once.
 */
package org.fenbevo.tsena;

import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.tasks.TaskExecutors;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.fenbevo.tsena.models.Entana;
import org.fenbevo.tsena.models.Etat;

public class MoveConfirmClickListener implements DialogInterface.OnClickListener{
    public final MoveTargetClickListener clickListener;
    public MoveConfirmClickListener(MoveTargetClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every selected entry carries the list's etatId, so the first one stands for the whole
        // selection. A move onto the same etat does nothing.
        if(clickListener.loader.selectedEtat!=null&&!clickListener.loader.selectedEtat.getId().equals(clickListener.loader.fragment.selectedEntanas.get(0).getEtatId())){
            List<Entana> entanas = clickListener.loader.fragment.selectedEntanas;
            entanas.forEach(entana->{
                Etat selectedEtat=clickListener.loader.selectedEtat;
                Log.d("FragmentEntanaList","moveEntanaList: moved "+entana.getId()+" to "+selectedEtat.getName()+" "+entana.getDocId());
                entana.setEtat(selectedEtat.getName());

                // Uses fixed-width yyyyMMddHHmmss digits, so string order follows time order.
                entana.setDate(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).format(new Date()));
                entana.setUsername(clickListener.loader.fragment.userName);
                entana.setUserid(clickListener.loader.fragment.userId);
                // A move is a copy into the target collection under a new document id, followed,
                // once the copy is stored, by deleting the source document.
                clickListener.loader.fragment.db.collection("etats/"+selectedEtat.getId()+"/entana")
                        .document().set(entana).addOnSuccessListener(TaskExecutors.MAIN_THREAD, copied->
                                clickListener.loader.fragment.db.collection("etats/"+clickListener.loader.fragment.etatId+"/entana").document(entana.getDocId()).delete());
            });

            // Cleared right after the writes are issued, not after they finish. Each lambda keeps
            // its own captured entry, so clearing the list does not affect pending deletes.
            clickListener.loader.fragment.selectedEntanas.clear();
            clickListener.loader.fragment.updateTitle();
        }
    }
}
