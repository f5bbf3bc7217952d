/*
 * Home screen: a live list of all etats sorted by name, an add button, and menu entries that lead
 * to the message list and the kaonty screen. Signed-out users are redirected to the account screen
 * in onCreate and again in each onResume. For a signed-in user, onCreate records the app version
 * "1.17" once per user, both in local preferences and in the user's Firestore document. It also
 * subscribes the device to the "tsena_notification" messaging topic.
 */
package org.fenbevo.tsena;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Topic;

import app.listeners.EtatListCallback;
import app.listeners.HomeCreateClickListener;

import org.fenbevo.tsena.adapters.EtatAdapter;
import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Etat;

public class FragmentHome extends BaseFragment {
    public FragmentHome(){
        super();
    }
    public EtatAdapter adapter;
    public FirebaseFirestore db=FirebaseFirestore.getInstance();
    /**
     * Opened in onCreate; it holds the per-user version marker.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs=requireActivity().getSharedPreferences("tsena_prefs",Context.MODE_PRIVATE);
        setHasOptionsMenu(true);
        // Signed-out users are sent to the account screen, and the user is not read below.
        if(!isLoggedIn()){NavHostFragment.findNavController(FragmentHome.this).navigate(R.id.action_to_account,null);return;}
        Log.d("FragmentHomeTAG", "onCreate: "+getUser().getUid());
        Log.d("FragmentHomeTAG", "onCreate: version_name 1.17");
        // The key joins "application_version" with the uid, for example "application_versionu1"
        // for uid "u1", so each account on the device is tracked separately. Once "1.17" is
        // stored, later launches skip the server update.
        if(!prefs.getString("application_version"+getUser().getUid(),"").equals("1.17")){
            Log.d("FragmentHomeTAG", "onCreate: teto");
            // The local marker is saved before the server update is sent, and the update's result
            // is not awaited.
            prefs.edit().putString("application_version"+getUser().getUid(),"1.17").apply();
            String docStr="users/"+getUser().getUid();
            Preconditions.checkNotNull(docStr, "Provided document path must not be null.");
            db.ensureClientConfigured();
            // Builds a reference to "users/<uid>" and sets only its "version" field. Firestore's
            // update fails if that document does not exist.
            DocumentReference.forPath(ResourcePath.fromString(docStr),db)
                    .update("version","1.17");
        }
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class){
            messaging=FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Runs on every onCreate for a signed-in user.
        messaging.topics.subscribe(new Topic("tsena_notification"));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(false);
        requireActivity().setTitle(R.string.app_name);
        // Sorting by "name" gives the list its alphabetical order, and Firestore leaves out
        // documents that lack that field.
        Query query=db.collection("etats").orderBy("name");
        FirestoreArray<Etat> snapshots=new FirestoreArray<Etat>(query, MetadataChanges.EXCLUDE, new ClassSnapshotParser<Etat>(Etat.class));
        FirestoreRecyclerOptions<Etat> options = new FirestoreRecyclerOptions<Etat>(snapshots, null, null);
        recyclerView.setAdapter(adapter=new EtatAdapter(options));
        adapter.startListening();
        // The listener receives the recycler view so it can locate the tapped row.
        adapter.itemClickListener=new EtatListCallback(this, recyclerView);
        view.findViewById(R.id.btn_add)
                .setOnClickListener(new HomeCreateClickListener(this));
        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater i) {
        i.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, i);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each navigation item returns true to mark the tap as handled; other items go to the
        // superclass.
        if(item.getItemId()==R.id.action_message){
            NavHostFragment.findNavController(FragmentHome.this)
                    .navigate(R.id.action_to_message_list,null);;
            return true;
        }else if(item.getItemId()==R.id.action_money){
            NavHostFragment.findNavController(FragmentHome.this)
                    .navigate(R.id.action_home_to_kaonty,null);;
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Listening pauses in onStop, so the list does not update while the screen is hidden.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a sign-out that happened while another screen was shown.
        if(!isLoggedIn())NavHostFragment.findNavController(this).navigate(R.id.action_to_account,null);
    }
    @Override
    public void onViewCreated(View v, Bundle f){
        super.onViewCreated(v,f);
    }
}
