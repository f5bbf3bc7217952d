/*
 * Shows the form for creating or updating an article (an Entana) under an etat in Firestore.
 * onViewCreated reads the entana and etat document ids from the arguments and fills the etat
 * spinner from the etats collection. It then loads the existing article, loads settings/field for
 * a new article, or loads nothing. The save button's listener leads to saveEntana, which copies
 * the form into the Entana, writes it in place, as a new document or as a moved copy, and then
 * goes to the list of the chosen etat. The user id and name come from the preferences the account
 * screen writes.
 */
package org.fenbevo.tsena;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import app.listeners.CreateBackClickListener;
import app.listeners.CreateCancelClickListener;
import app.listeners.CreateEditClickListener;
import app.listeners.CreateEtatLoadListener;
import app.listeners.CreateSaveClickListener;
import app.listeners.EntanaEtatArgs;
import app.listeners.EntanaLoadListener;
import app.listeners.LastIdLoadListener;

import tsena.app.ui.UploadClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.fenbevo.tsena.models.Entana;
import org.fenbevo.tsena.models.Etat;

public class FragmentCreate extends Fragment {
    public SharedPreferences prefs;
    /**
     * Read in onCreateView from preferences. It is an empty string when no user is stored and is
     * written as-is into every saved article.
     */
    public String userId;

    public TextView infoText;
    public EditText infoEdit;
    public EditText idEdit;
    public EditText titleEdit;
    public EditText priceEdit;
    public EditText deliveryEdit;
    public EditText linkEdit;
    public Spinner etatSpinner;
    public Button saveButton;
    public Button backButton;
    public Button uploadButton;
    public ImageView closeEditImage;
    public ImageView articleImage;
    public ImageView waitImage;
    public TextView photoText;
    /**
     * The upload animation drawn as the wait image's background, set up in onCreateView.
     */
    public AnimationDrawable waitAnimation;


    /**
     * The root "images" reference in Firebase Storage, set in onCreateView.
     */
    public StorageReference imageStorageRef;
    /**
     * Firestore collection that gets a log copy of each created or moved article; in-place updates
     * add no log entry.
     */
    public CollectionReference logsRef = FirebaseFirestore.getInstance().collection("tsena/4YvowanlyXhxc7969g4k/logs");

    /**
     * Uri of the picture chosen in onActivityResult; it stays null until a picture is picked.
     */
    public Uri imageUri;
    public String userName;
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();


    /**
     * Document ids from the navigation arguments, set in onViewCreated. Empty strings mean a new
     * article, and saveEntana compares them to decide how to write.
     */
    public String entanaId;
    public String etatId;

    public FragmentCreate() {
        // Required empty public constructor


    }



    /**
     * Fills the given Entana from the form and writes it. Take article A loaded from etat E.
     * Saving with E still selected updates etats/E/entana/A in place. With no entanaId, a new
     * document is added under the selected etat. If A is loaded from E but etat F is selected, a
     * copy goes to F and A is then deleted from E.
     */
    public final void saveEntana(Entana entana){

        // The spinner's items are Etat objects from the adapter that onViewCreated sets up.
        Etat selectedEtat = (Etat) etatSpinner.getSelectedItem();

        // Fourteen digits, from the year down to the second, so these strings sort in time order.
        entana.setDate(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE)
                .format(new Date()));
        entana.setEtat(selectedEtat.getName());
        entana.setTitle(titleEdit.getText().toString());
        entana.setId(idEdit.getText().toString());
        entana.setInfo(infoText.getText().toString());
        entana.setPrix(priceEdit.getText().toString());
        entana.setLivraison(deliveryEdit.getText().toString());
        entana.setLink(linkEdit.getText().toString());
        // The user name and id come from preferences, not from the form.
        entana.setUsername(userName);
        entana.setUserid(userId);



        DocumentReference ref;

        // The same etat together with a non-empty entanaId is the only case that keeps the same
        // document.
        if (selectedEtat.getId().equals(etatId) && !entanaId.equals("")){
            // ref.set below overwrites this document with the form values, and no log entry is
            // made in this case.
            ref = firestore.collection("etats/" + etatId + "/entana")
                    .document(entanaId);


        }
        else {
            // New article: it gets a generated id. settings/field lastId is then set from the
            // typed id; a non-numeric id leaves lastId as it is.
            if(entanaId.equals("")) {
                firestore.collection("etats/" + selectedEtat.getId() + "/entana").document().set(entana);
                try {
                    // A typed id such as "42" becomes lastId 42. This write and the one above are
                    // not awaited.
                    firestore.collection("settings").document("field").update("lastId",
                            Integer.valueOf(idEdit.getText().toString()));
                } catch (NumberFormatException notANumber) {
                    // lastId stays
                }
            }
            else {
                // Changed etat: the article is copied under a new generated id, then, once the
                // copy is stored, the old document is deleted, so its document id changes.
                firestore.collection("etats/" + selectedEtat.getId() + "/entana").document().set(entana)
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, copied -> firestore.collection("etats/" + etatId + "/entana").document(entanaId).delete());
            }
            // Each create or move adds a new log document under the typed id's entana
            // subcollection, so one typed id can gather many entries.
            ref = logsRef.document(entana.getId()).collection("entana").document();
        }

        // Writes without waiting, so the toast and the navigation below do not depend on the write
        // finishing.
        ref.set(entana);

        Toast.makeText(requireContext(), "Article bien enregistré", Toast.LENGTH_LONG).show();
        // Navigates only if this screen is still current, to the list of the selected etat. A null
        // id throws before navigation.
        if (NavHostFragment.findNavController(this).getCurrentDestination().getId() == R.id.fragmentCreate) {
            String listEtatId = selectedEtat.getId();
            HashMap<String, Object> arguments = new HashMap<>();
            if (listEtatId == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            arguments.put("id", listEtatId);
            NavController controller = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("id")) {
                bundle.putString("id", (String) arguments.get("id"));
            }
            // The bundle carries the selected etat's id under "id" for the list screen.
            controller.navigate(R.id.action_create_to_list, bundle);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs request code 1, RESULT_OK and a non-null data Uri; a cancelled pick leaves
        // imageUri and the preview as they were.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK &&
                data != null && data.getData() != null) {
            imageUri = data.getData();
            articleImage.setVisibility(View.VISIBLE);
            // The image view hidden in onCreateView appears only once a picture is chosen; Picasso
            // loads it with no callback.
            Picasso.get().load(imageUri).into(articleImage, null);
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Read here rather than in onCreate; both values default to empty.
        prefs = requireActivity().getSharedPreferences("tsena_prefs", Context.MODE_PRIVATE);
        userId = prefs.getString("userId", "");
        userName = prefs.getString("userName", "");

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_create, container, false);
        infoText = v.findViewById(R.id.txt_info);
        infoEdit = v.findViewById(R.id.edit_info);
        idEdit = v.findViewById(R.id.txt_id);
        titleEdit = v.findViewById(R.id.txt_title);
        priceEdit = v.findViewById(R.id.txt_prix);
        deliveryEdit = v.findViewById(R.id.txt_livraison);
        etatSpinner = v.findViewById(R.id.spinner_etat);
        saveButton = v.findViewById(R.id.btn_save);
        articleImage = v.findViewById(R.id.image_article);
        closeEditImage = v.findViewById(R.id.img_close_edit);
        backButton = v.findViewById(R.id.btn_back);
        articleImage.setVisibility(View.GONE);
        uploadButton = v.findViewById(R.id.btn_upload);
        waitImage = v.findViewById(R.id.img_wait);
        photoText = v.findViewById(R.id.txt_photo);
        linkEdit = v.findViewById(R.id.txt_link);
        waitImage.setBackgroundResource(R.drawable.upload_animation);
        waitImage.setVisibility(View.GONE);
        // The cast holds because the background was set just above from an animation resource.
        waitAnimation = (AnimationDrawable)waitImage.getBackground();
        imageStorageRef = FirebaseStorage.getInstance().getReference("images");
        closeEditImage.setOnClickListener(new CreateCancelClickListener(this));
        infoText.setOnClickListener(new CreateEditClickListener(this));
        backButton.setOnClickListener(new CreateBackClickListener(this));
        uploadButton.setOnClickListener(new UploadClickListener(this));

        // Back closes the inline info editor when it is open; otherwise it acts like the back
        // button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (infoEdit.getVisibility() == View.VISIBLE)
                    closeEditImage.callOnClick();
                else backButton.callOnClick();
            }
        };
        // Tied to the view's lifecycle, so the callback is removed with the view and does not pile
        // up each time the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty; CreateEtatLoadListener gets both this list and the adapter when the etats
        // query succeeds.
        List<Etat> etatList = new ArrayList<>();

        ArrayAdapter<Etat> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, etatList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);



        // These ids must be set before the save listener is attached below, because saveEntana
        // reads them.
        entanaId = EntanaEtatArgs.fromBundle(requireArguments()).getEntanaDocId();
        etatId = EntanaEtatArgs.fromBundle(requireArguments()).getEtatDocId();

        Task<QuerySnapshot> etatsTask = firestore.collection("etats")
                .orderBy("name").get();
        etatsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CreateEtatLoadListener(this, etatList, adapter) );

        etatSpinner.setAdapter(adapter);

        requireActivity().setTitle(R.string.creer_article);
        // An empty etatId means a new article, so settings/field is loaded; this is the same
        // document where saveEntana updates lastId. An etatId with an entanaId means an update and
        // loads that article. An etatId alone loads nothing and keeps the create title.
        if (!etatId.equals("")) {
            if (!entanaId.equals("")) {
                requireActivity().setTitle(R.string.mettre_a_jour_un_article);
                Task<DocumentSnapshot> entanaTask = firestore.collection("etats/" + etatId + "/entana")
                        .document(entanaId).get();
                entanaTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        new EntanaLoadListener(this));
            }
        }
        else {
            Task<DocumentSnapshot> settingsTask = firestore.collection("settings")
                    .document("field").get();
            settingsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    new LastIdLoadListener(this));
        }

        // Attached last, once both ids are known.
        saveButton.setOnClickListener(new CreateSaveClickListener(this));
    }

}
