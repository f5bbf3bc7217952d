/*
 * List screen that shows every document of the messages collection through MessageAdapter, fed by
 * a live FirestoreArray over a date-ordered query. The adapter also gets the signed-in user's uid
 * and a row click listener holding this fragment, and the new button gets an editor-opening
 * listener. Listening is tied to the visible lifetime, started in onStart and stopped in onStop,
 * so the query only delivers changes while the screen is shown.
 */
package org.fenbevo.tsena;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

import app.listeners.MessageEditClickListener;
import app.listeners.MessageItemClickListener;

import org.fenbevo.tsena.adapters.MessageAdapter;
import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Message;

/**
 * The messages, newest first; a row opens its detail and the new button opens the editor.
 */
public class FragmentMessageList extends BaseFragment {
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public MessageAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Dates are fixed-width yyyyMMddHHmmss strings, so their string order matches time order
        // and descending order puts the newest message first.
        Query query = db.collection("messages").orderBy("date", Query.Direction.DESCENDING);
        // MetadataChanges.EXCLUDE keeps snapshots that only change metadata, such as pending-write
        // state, from reaching the adapter; ClassSnapshotParser maps each document to a Message.
        FirestoreArray<Message> snapshots = new FirestoreArray<Message>(query, MetadataChanges.EXCLUDE, new ClassSnapshotParser<Message>(Message.class));
        adapter = new MessageAdapter(new FirestoreRecyclerOptions<Message>(snapshots, null, null));
        // The read icon shows on the messages that the signed-in user has read.
        adapter.setUid(getUser().getUid());
        // The row listener gets this fragment so it can navigate from the list.
        adapter.itemClickListener = new MessageItemClickListener(this);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_new).setOnClickListener(new MessageEditClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so adapter is set here; each startListening is matched
        // by the stopListening in onStop.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
