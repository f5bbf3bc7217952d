/*
 * Detail screen for one stored message: it takes the document id from its "id" argument and starts
 * a single Firestore read of that document in messages, whose completion MessageDetailLoadListener
 * handles on the main thread with this fragment in hand. The view fields are public because that
 * listener and the button listeners fill or read them through the fragment reference. The delete,
 * reply and edit buttons each get a listener holding this fragment, and stopping the screen stops
 * the replies adapter once one has been set.
 */
package org.fenbevo.tsena;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.listeners.MessageDeleteClickListener;
import app.listeners.MessageDetailLoadListener;
import app.listeners.MessageEditOpenClickListener;

import org.fenbevo.tsena.adapters.MessageRepliesAdapter;
import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Message;

/**
 * One message with its replies; it can be answered, edited or deleted from here.
 */
public class FragmentMessageDetail extends BaseFragment {
    public String messageId;
    public Message message;
    public CollectionReference messagesRef = FirebaseFirestore.getInstance().collection("messages");
    public TextView nameText, messageText, dateText;
    public ImageView imageView, profileImage, attachView;
    public Button attachButton;
    public RecyclerView repliesList;
    public MessageRepliesAdapter repliesAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_message_detail, container, false);
        nameText = view.findViewById(R.id.txt_name);
        messageText = view.findViewById(R.id.txt_message);
        dateText = view.findViewById(R.id.txt_date);
        imageView = view.findViewById(R.id.img_view);
        profileImage = view.findViewById(R.id.img_profile);
        attachView = view.findViewById(R.id.img_attach);
        attachButton = view.findViewById(R.id.btn_attach);
        repliesList = view.findViewById(R.id.recycler_view);
        // requireArguments throws IllegalStateException when the screen is opened without an
        // argument bundle.
        messageId = requireArguments().getString("id");
        Task<DocumentSnapshot> task = messagesRef.document(messageId).get();
        // Using the main-thread executor lets the listener touch the views found above directly.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MessageDetailLoadListener(this));
        view.findViewById(R.id.btn_delete).setOnClickListener(new MessageDeleteClickListener(this));
        // One listener class serves both buttons; only the key differs, and it decides which
        // bundle entry gets this message's id.
        view.findViewById(R.id.btn_reply).setOnClickListener(new MessageEditOpenClickListener(this, "pid"));
        view.findViewById(R.id.btn_edit).setOnClickListener(new MessageEditOpenClickListener(this, "id"));
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing in this class assigns repliesAdapter, so it stays null until other code sets it;
        // the check keeps onStop from failing before then.
        if (repliesAdapter != null) repliesAdapter.stopListening();
    }
}
