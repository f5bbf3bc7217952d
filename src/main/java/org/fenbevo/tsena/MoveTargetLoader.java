package org.fenbevo.tsena;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import c.c.a.b.j.e_2;
import c.c.a.b.j.j;
import c.c.c.x.k;
import c.c.c.x.y;
import c.c.c.x.z;

import java.util.ArrayList;
import java.util.List;

import org.fenbevo.tsena.models.Etat;

/**
 * Loads the list of possible target collections and shows it as a picker; a failed load shows
 * nothing.
 */
public class MoveTargetLoader implements e_2<z> {
    public final FragmentEntanaList fragment;

    public MoveTargetLoader(FragmentEntanaList fragment) {
        this.fragment=fragment;
    }

    public Etat selectedEtat;

    @Override
    public void a(j<z> itask) {
        if(itask.o()){
            final List<Etat> etAts=new ArrayList<Etat>();
            final ArrayAdapter<String> etAts_str=new ArrayAdapter<String>(fragment.requireActivity(),R.layout.select_dialog);
            z documents=itask.k();
            // Names and Etat objects are added in the same loop, so the index of a displayed name
            // matches its Etat in etAts.
            for (y document : documents) {
                // A document without a "name" field makes toString throw here.
                etAts_str.add(document.c(k.a_2.NONE).get("name").toString());
                etAts.add(document.f(Etat.class));
            }
            AlertDialog.Builder builder=new AlertDialog.Builder(fragment.requireActivity());
            builder.setTitle(R.string.entana_move_msg);
            builder.setAdapter(etAts_str,new MoveTargetClickListener(this,etAts));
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
