/*
 * Shows one article's details with no editing, plus buttons to edit it or go back. onCreateView
 * binds the text and image views and reads the document id and etat id from the arguments.
 * onViewCreated then fetches the etats/{etatId} document and passes it to
 * EntanaDetailLoadListener, which receives the whole fragment. The fragment lifecycle calls
 * onCreateView before onViewCreated, so etatId is already set when the query is built.
 */
package org.fenbevo.tsena;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.listeners.DetailBackClickListener;
import app.listeners.DetailToCreateClickListener;
import app.listeners.DocEtatArgs;
import app.listeners.EntanaDetailLoadListener;

public class FragmentEntanaDetail extends Fragment {

    public TextView dateText;
    public TextView idText;
    public TextView titleText;
    public TextView etatText;
    public TextView infoText;
    public TextView priceText;
    public TextView errorText;
    public TextView linkText;
    public TextView deliveryText;
    public ImageView articleImage;
    /**
     * Set in onCreateView from the arguments; they are public, so listeners given this fragment
     * can read them.
     */
    public    String entanaId;
    public    String etatId;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This reads the etat document itself, not a document in its entana subcollection;
        // entanaId is not used here.
        Task<DocumentSnapshot> task = firestore.collection("etats")
                .document(etatId).get();
        // The listener runs on the main thread, so it can update the bound views directly.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                new EntanaDetailLoadListener(this));

    }

    public FragmentEntanaDetail() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_entana_detail, container, false);

        dateText = view.findViewById(R.id.txt_date);
        idText = view.findViewById(R.id.txt_id);
        etatText = view.findViewById(R.id.txt_etat);
        infoText = view.findViewById(R.id.edit_info);
        deliveryText = view.findViewById(R.id.txt_livraison);
        priceText = view.findViewById(R.id.txt_prix);
        articleImage = view.findViewById(R.id.image_article);
        titleText = view.findViewById(R.id.txt_title);
        errorText = view.findViewById(R.id.txt_error);
        linkText = view.findViewById(R.id.txt_link);

        // Both listeners receive this fragment and can use its public fields.
        view.findViewById(R.id.btn_edit).setOnClickListener(new DetailToCreateClickListener(this));
        view.findViewById(R.id.btn_back).setOnClickListener(new DetailBackClickListener(this));

        // Read after the views are bound; requireArguments throws if the fragment was opened
        // without arguments.
        entanaId = DocEtatArgs.fromBundle(requireArguments()).getDocId();
        etatId = DocEtatArgs.fromBundle(requireArguments()).getEtatId();
        return view;
    }
}
