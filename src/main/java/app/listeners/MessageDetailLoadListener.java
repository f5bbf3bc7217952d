/*
 * Fills the message detail screen once the message document loads. It stores the parsed Message on
 * the fragment and shows its text, date, pictures and attachment. It then records the current user
 * as a reader and starts a live list of the replies ordered by date. Nothing happens if the load
 * failed.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firebase.ui.firestore.ClassSnapshotParser;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.ArrayUnionFieldValue;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Arrays;

import org.fenbevo.tsena.FragmentMessageDetail;
import org.fenbevo.tsena.adapters.MessageRepliesAdapter;
import org.fenbevo.tsena.models.Message;
import org.fenbevo.tsena.utils.DateUtils;

public final class MessageDetailLoadListener implements OnCompleteListener {
    public final FragmentMessageDetail fragment;

    public MessageDetailLoadListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The delete and file-open handlers read fragment.message, so it is set here before
            // anything else.
            fragment.message = ((DocumentSnapshot) task.getResult()).toObject(Message.class);
            fragment.nameText.setText(fragment.message.getName());
            fragment.messageText.setText(fragment.message.getMessage());
            fragment.dateText.setText(DateUtils.formatDate(fragment.message.getDate()));
            if (fragment.message.getPhotoUrl() != null) {
                Picasso.get().load(fragment.message.getPhotoUrl()).into(fragment.imageView, null);
            }
            if (fragment.message.getPhoto() != null) {
                RequestCreator builder =
                        Picasso.get().load(fragment.message.getPhoto());
                // The profile picture is scaled to 50 by 50 and shown without the fade-in.
                builder.resize(50, 50);
                builder.noFade();
                builder.into(fragment.profileImage, null);
            }
            // Images are shown inline, other attachments get an open button
            if (fragment.message.getFileUrl() != null) {
                // The test is on the raw URL text and is case-sensitive: a URL containing
                // photo.png?alt=media shows inline, while one with .PNG? or .pdf? gets the open
                // button instead.
                if (fragment.message.getFileUrl().contains(".jpg?") ||
                        fragment.message.getFileUrl().contains(".png?") ||
                        fragment.message.getFileUrl().contains(".jpeg?")) {
                    Picasso.get().load(fragment.message.getFileUrl()).into(fragment.attachView, null);
                } else {
                    fragment.attachButton.setVisibility(View.VISIBLE);
                    fragment.attachButton.setOnClickListener(new MessageFileOpenListener(fragment));
                }
            }
            // Mark the message as read by the current user
            if (fragment.message.getReadBy() == null ||
                    !fragment.message.getReadBy().contains(fragment.getUser().getUid())) {
                // Only reached when readBy is missing or lacks this user, and the array union
                // would not add a duplicate anyway.
                Object[] readers = {fragment.getUser().getUid()};
                fragment.messagesRef.document(fragment.messageId).update("readBy", new ArrayUnionFieldValue(Arrays.asList(readers)));
            }

            // Replies live in a replies subcollection under the message and are listed oldest
            // first by their date field.
            Query query =
                    fragment.messagesRef.document(fragment.messageId).collection("replies").orderBy("date", Query.Direction.ASCENDING);
            // With MetadataChanges.EXCLUDE, snapshot changes that touch only metadata do not
            // refresh the list.
            FirestoreArray snapshots =
                    new FirestoreArray<>(query, MetadataChanges.EXCLUDE, new ClassSnapshotParser<>(Message.class));
            FirestoreRecyclerOptions<Message> options = new FirestoreRecyclerOptions<>(snapshots, null, null);


            fragment.repliesAdapter = new MessageRepliesAdapter(options);
            // Listening is started here by hand, so the adapter receives query updates from this
            // point on.
            fragment.repliesAdapter.startListening();
            fragment.repliesList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));

            // Not fixed size, so the list re-measures as replies arrive.
            fragment.repliesList.setHasFixedSize(false);
            fragment.repliesList.setAdapter(fragment.repliesAdapter);
        }
    }
}
