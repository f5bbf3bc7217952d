/*
 * Handles a tap on a target in the etat list dialog and stores the chosen Etat on the loader. It
 * then shows an abort notice when the target is the etat the selection came from. Otherwise it
 * shows a confirmation whose positive button runs MoveConfirmClickListener.
 */
package org.fenbevo.tsena;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.listeners.DismissDialogListener;

import java.util.List;

import org.fenbevo.tsena.models.Etat;

public class MoveTargetClickListener implements DialogInterface.OnClickListener {
    /**
     * Etat objects, in the same order as the dialog's rows.
     */
    public final List etats;
    public final MoveTargetLoader loader;
    public MoveTargetClickListener(MoveTargetLoader loader, List etats) {
        super();
        this.loader=loader;
        this.etats=etats;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row.
        loader.selectedEtat=(Etat)etats.get(which);
        AlertDialog.Builder builder=new AlertDialog.Builder(loader.fragment.requireActivity());
        if(loader.selectedEtat==null||loader.selectedEtat.getId().equals(loader.fragment.selectedEntanas.get(0).getEtatId())){
            builder.setTitle(R.string.entana_move_abort_title);
            builder.setMessage(R.string.entana_move_abort_message);
            builder.setPositiveButton(R.string.entana_move_ok,DismissDialogListener.INSTANCE);
        }else {
            builder.setTitle(R.string.entana_move_confirm);
            // The message receives the number of selected entries and the target name from its
            // fourth character on, for example 2 and "xyz" for the name "abcxyz".
            builder.setMessage(loader.fragment.getString(R.string.entana_move_msg_confirm,loader.fragment.selectedEntanas.size(),loader.selectedEtat.getName().substring(3)));
            builder.setPositiveButton(R.string.entana_move_btn,new MoveConfirmClickListener(this));
            builder.setNegativeButton(R.string.entana_move_cancel,new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }
}
