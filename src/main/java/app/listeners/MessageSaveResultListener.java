/*
 * Reacts to the end of a message write. On success it shows the saved toast and leaves the editor
 * by popping the back stack. On failure it shows a toast with the message_sent string, and the
 * user stays on the editor.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.R;

public final class MessageSaveResultListener implements OnCompleteListener {
    public final FragmentMessageEdit fragment;

    public MessageSaveResultListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("FragmentMessageTAG", "saveMessage: Saving message");
            Toast.makeText(fragment.requireContext(), R.string.message_enregistre, Toast.LENGTH_LONG).show();
            NavHostFragment.findNavController(fragment).popBackStack();
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.message_sent, Toast.LENGTH_LONG).show();
    }
}
