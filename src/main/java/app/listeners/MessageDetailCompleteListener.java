/*
 * Runs after a message delete finishes. On success it fetches the message's replies for
 * MessageRepliesDeleteListener to delete and leaves the detail screen; on failure nothing happens.
 */
package app.listeners;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import org.fenbevo.tsena.FragmentMessageDetail;

public final class MessageDetailCompleteListener implements OnCompleteListener {
    public final FragmentMessageDetail fragment;

    public MessageDetailCompleteListener(FragmentMessageDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Once the message is deleted, remove its replies too
            fragment.messagesRef.document(fragment.messageId).collection("replies").get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MessageRepliesDeleteListener(fragment));
            // The pop does not wait for the replies fetch, which carries on through its own
            // listener.
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
