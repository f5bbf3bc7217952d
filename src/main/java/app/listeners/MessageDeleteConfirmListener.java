/*
 * Dialog yes handler for deleting a message. The author's delete goes to Firestore, and
 * MessageDetailCompleteListener finishes up; anyone else only sees a not-allowed toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskExecutors;

import org.fenbevo.tsena.FragmentMessageDetail;
import org.fenbevo.tsena.R;

public final class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FragmentMessageDetail fragment;

    public MessageDeleteConfirmListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the author of the message may delete it
        if (fragment.message.getUid().equals(fragment.getUser().getUid())) {
            // The completion runs on the main thread, so the follow-up can navigate and work with
            // the fragment.
            fragment.messagesRef.document(fragment.messageId).delete().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MessageDetailCompleteListener(fragment));
        } else {
            Toast.makeText(fragment.requireContext(), R.string.message_delete_not_allowed, Toast.LENGTH_LONG).show();
        }
    }
}
