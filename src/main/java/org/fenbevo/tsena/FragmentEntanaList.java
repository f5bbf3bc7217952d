/*
 * Lists the entries stored under one "etats" document, newest first and capped at 50, and lets the
 * user select some of them to move elsewhere or export as a PDF. The "id" argument picks the
 * document: it loads the screen title once and drives a live query that the adapter follows
 * between onStart and onStop. Row clicks go to listeners that call toggleSelection, which keeps
 * selectedEntanas, the row highlight and the title in step. The move action fetches all etats by
 * name and hands off to MoveTargetLoader, whose dialogs read this fragment's selection, user
 * fields and database. onCreate must run first, since it creates the selection list and the export
 * launcher.
 */
package org.fenbevo.tsena;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.Query.LimitType;

import app.listeners.EntanaItemClickListener;
import app.listeners.EntanaListArgs;
import app.listeners.EntanaListCallback;
import app.listeners.ListTitleLoadListener;
import app.listeners.PdfActivityResultListener;
import app.nav.listeners.EntanaListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.fenbevo.tsena.adapters.EntanaAdapter;
import org.fenbevo.tsena.models.Entana;

public class FragmentEntanaList extends Fragment
{
    /**
     * Shared with the move listeners, which write through this instance.
     */
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public SharedPreferences prefs;
    /**
     * Read from preferences in onCreate, empty when absent, and stamped on each moved entry.
     */
    public String userId,userName;
    /**
     * Created in onCreateView, then started and stopped with the fragment's onStart and onStop.
     */
    public EntanaAdapter adapter;
    /**
     * Kept from onCreateOptionsMenu so updateTitle can show or hide the move action.
     */
    public Menu optionsMenu;
    /**
     * Entries picked by the user, in click order. Each one gets this list's etatId when added, and
     * the move dialogs compare the target against the first entry.
     */
    public List<Entana> selectedEntanas;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_entana_list, container, false);
        RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
        Context context=requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // Throws if the fragment was created without an arguments bundle.
        Bundle bundle=requireArguments();
        HashMap<String,Object> arguments=new HashMap<>();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(EntanaListArgs.class.getClassLoader());
        // A missing key and a key holding null are rejected with different messages, and both stop
        // the screen from being built.
        if(!bundle.containsKey("id")){
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String id=bundle.getString("id");
        if(id==null){
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        arguments.put("id", id);
        etatId=(String)arguments.get("id");
        // The title is loaded once, asynchronously, and ListTitleLoadListener applies it on the
        // main thread.
        Task<DocumentSnapshot> titleTask=db.collection("etats").document(etatId).get();
        titleTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ListTitleLoadListener(this));

        // For id "abc" the path is "etats/abc/entana", sorted on "date" so the most recent rows
        // come first.
        Query sortedQuery=db.collection(String.format("etats/%s/entana", etatId)).orderBy("date", Query.Direction.DESCENDING);
        com.google.firebase.firestore.core.Query baseQuery=sortedQuery.query;
        // same query, limited to the first 50 entries
        Query artQuery=new Query(new com.google.firebase.firestore.core.Query(baseQuery.path, baseQuery.collectionGroup, baseQuery.filters, baseQuery.explicitSortOrder, 50L, LimitType.LIMIT_TO_FIRST, baseQuery.startAt, baseQuery.endAt), sortedQuery.firestore);
        // EXCLUDE means a snapshot that differs only in metadata, such as a pending write becoming
        // confirmed, does not refresh the list.
        FirestoreArray<Entana> snapshots=new FirestoreArray<Entana>(artQuery, MetadataChanges.EXCLUDE, new ClassSnapshotParser<Entana>(Entana.class));
        FirestoreRecyclerOptions<Entana> options = new FirestoreRecyclerOptions<Entana>(snapshots, null, null);
        adapter=new EntanaAdapter(options);

        // Both listeners get the recycler view so the fragment can find the tapped row's view when
        // toggling.
        adapter.itemClickListener=new EntanaListCallback(this, recyclerView);
        adapter.itemLongClickListener=new EntanaItemClickListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        return view;
    }
    /**
     * With 3 entries selected the title becomes "3" and the move action appears. At 0 the default
     * title returns and the action is hidden. It reads optionsMenu, which is set when the menu is
     * created.
     */
    public final void updateTitle(){
        if(selectedEntanas.size()>0){
            optionsMenu.findItem(R.id.action_move).setVisible(true);
            requireActivity().setTitle(String.valueOf(selectedEntanas.size()));
        }else {
            optionsMenu.findItem(R.id.action_move).setVisible(false);
            requireActivity().setTitle(defaultTitle);
        }
    }
    /**
     * Membership is decided by contains, so it follows Entana's equality. A second click on the
     * same entry removes it and turns its row back off.
     */
    public final void toggleSelection(RecyclerView recyclerView,View v,Entana entana){
        if (!selectedEntanas.contains(entana)) {
            // Stamped before adding so the move step can tell which etat the entry came from.
            entana.setEtatId(etatId);
            selectedEntanas.add(entana);
            // findContainingItemView climbs from the clicked view up to its row, so v may be any
            // view inside the row.
            recyclerView.findContainingItemView(v).setBackgroundResource(R.drawable.bg_entana_on);
            recyclerView.findContainingItemView(v).findViewById(R.id.img_selected).setVisibility(View.VISIBLE);
        }
        else {
            selectedEntanas.remove(entana);
            recyclerView.findContainingItemView(v).setBackgroundResource(R.drawable.bg_entana_off);
            recyclerView.findContainingItemView(v).findViewById(R.id.img_selected).setVisibility(View.GONE);
        }
        updateTitle();
    }
    public String defaultTitle;
    public String etatId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        selectedEntanas=new ArrayList<Entana>();
        // The same preferences file the home screen opens.
        prefs=requireActivity().getSharedPreferences("tsena_prefs",Context.MODE_PRIVATE);
        userId=prefs.getString("userId","");
        userName=prefs.getString("userName","");
        // Registered during onCreate because the Activity Result API expects registration before
        // the fragment is started. The result goes to PdfActivityResultListener.
        exportLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new PdfActivityResultListener(this));
    }
    public ActivityResultLauncher<Intent> exportLauncher;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater i) {
        optionsMenu=menu;
        i.inflate(R.menu.menu_list, menu);
        MenuItem item=menu.findItem(R.id.action_move);
        // Starts hidden because nothing is selected yet. The null check allows a menu resource
        // without that item.
        if(item!=null)item.setVisible(false);
        super.onCreateOptionsMenu(menu, i);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.action_print){
            // If either permission is missing, the system prompt is shown with request code 1 and
            // nothing is exported. The user must tap print again after granting.
            final String[] PERMISSIONS={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if(permissionsGranted(PERMISSIONS)){
                Intent intent=new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // The suggested file name carries a 14-digit timestamp in year, month, day, hour,
                // minute, second order.
                intent.putExtra(Intent.EXTRA_TITLE,"liste_articles_"+new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).format(new Date())+".pdf");
                exportLauncher.launch(intent,null);
            }else ActivityCompat.requestPermissions(requireActivity(),PERMISSIONS, 1);
            return true;
        }else if(item.getItemId()==R.id.action_move){
            // All etats, sorted by name, become the choices in MoveTargetLoader's dialog. This
            // branch then falls through to the superclass call.
            Task<QuerySnapshot> targetsTask=db.collection("etats").orderBy("name").get();
            targetsTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MoveTargetLoader(this));
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns false at the first permission not granted, and true only when all are granted.
     */
    private boolean permissionsGranted(String[] PERMISSIONS){
        Activity activity=requireActivity();
        if(activity!=null)
        {
            for (String s : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    public EntanaListAdapter pendingSelection;

    @Override
    public void onStart() {
        super.onStart();
        // Begins live updates of the query. stopListening in onStop detaches them while the screen
        // is hidden.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
