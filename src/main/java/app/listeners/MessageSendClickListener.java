/*
 * Saves the message being edited. It fills the shared message object with the time, the typed text
 * and the author's details, then picks the message's Firestore document and writes it.
 * MessageSaveResultListener closes the editor when the write succeeds.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.fenbevo.tsena.FragmentMessageEdit;
import org.fenbevo.tsena.models.Message;

public final class MessageSendClickListener implements View.OnClickListener {
    public final FragmentMessageEdit fragment;

    public MessageSendClickListener(FragmentMessageEdit fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The stamp has 14 digits running from year down to second in local time, so sorting the
        // strings sorts messages by time.
        fragment.message.setDate(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).format(new Date()));
        fragment.message.setMessage(fragment.messageInput.getText().toString());
        fragment.message.setUid(fragment.getUser().getUid());
        fragment.message.setName(fragment.getUser().getName());
        fragment.message.setPhoto(fragment.getUser().getPhotoUrl());
        Message message = fragment.message;
        String str = fragment.messageId;
        DocumentReference msgDoc;
        // An existing messageId rewrites that document. Otherwise a parentId makes the message a
        // reply, and with neither, a new top-level document gets an automatic id.
        if (str != null) {
            msgDoc = fragment.messagesRef.document(str);
        } else if (fragment.parentId != null) {
            // A reply goes under the parent message, whose read state is reset
            msgDoc = fragment.messagesRef.document(fragment.parentId).collection("replies").document();
            // This update is not awaited; it runs alongside the write of the reply.
            fragment.messagesRef.document(fragment.parentId).update("readBy", null);
        } else {
            msgDoc = fragment.messagesRef.document();
        }
        // The id is set before the write, so the stored document contains its own id.
        message.setId(msgDoc.getId());
        Task<Void> setTask = msgDoc.set(fragment.message);
        MessageSaveResultListener listener = new MessageSaveResultListener(fragment);
        setTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
