/*
 * Editor screen for a message: its arguments give messageId when an existing message is edited and
 * parentId when replying, and with an id present the stored document is read once so
 * MessageEditLoadListener can fill message and the input. Each button gets a listener holding this
 * fragment; the camera and attach listeners start activities whose results return to
 * onActivityResult. That method uploads the result to Firebase Storage under "messages" and hands
 * start, completion and progress to further listeners that take this fragment. The wait image
 * holds the upload animation and starts hidden.
 */
package org.fenbevo.tsena;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import app.listeners.BackClickListener;
import app.listeners.CameraCaptureClickListener;
import app.listeners.MessageAttachClickListener;
import app.listeners.MessageCloseSetupListener;
import app.listeners.MessageEditArgs;
import app.listeners.MessageEditLoadListener;
import app.listeners.MessageImageUploadListener;
import app.listeners.MessageImageUploadStartListener;
import app.listeners.MessageProgressListener;
import app.listeners.MessageSendClickListener;
import app.listeners.MessageUploadProgressListener;

import java.io.ByteArrayOutputStream;

import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Message;

/**
 * Writes a new message, a reply (pid) or an edit of a stored message (id), with an optional photo
 * from the camera and an attached file.
 */
public class FragmentMessageEdit extends BaseFragment {
    public String messageId;
    public String parentId;
    /**
     * When editing, MessageEditLoadListener replaces this empty Message with the stored one once
     * the read succeeds; for new messages and replies it stays the empty instance.
     */
    public Message message = new Message();
    public CollectionReference messagesRef = FirebaseFirestore.getInstance().collection("messages");
    /**
     * Storage folder for uploads; each upload below becomes a child named from the current time in
     * milliseconds.
     */
    public StorageReference storageRef = FirebaseStorage.getInstance().getReference("messages");
    public EditText messageInput;
    public Button backButton;
    public ImageView waitView;
    public AnimationDrawable uploadAnimation;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_message_edit, container, false);
        messageInput = view.findViewById(R.id.edit_message);
        backButton = view.findViewById(R.id.btn_back);
        waitView = view.findViewById(R.id.img_wait);
        waitView.setBackgroundResource(R.drawable.upload_animation);
        waitView.setVisibility(View.GONE);
        // The cast only holds because setBackgroundResource above made upload_animation the
        // background, and getBackground returns that drawable.
        uploadAnimation = (AnimationDrawable) waitView.getBackground();
        // Either value can be null; the detail screen always passes one of the two keys as null,
        // so one fragment serves new messages, replies and edits.
        MessageEditArgs args = MessageEditArgs.fromBundle(requireArguments());
        messageId = args.getId();
        parentId = args.getPid();
        if (messageId != null) {
            Task<DocumentSnapshot> task = messagesRef.document(messageId).get();
            // Only a success listener is added, so a failed read leaves message empty and the
            // input blank.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MessageEditLoadListener(this));
        }
        // Back leaves at once until the input is touched; from then on it asks first.
        backButton.setOnClickListener(new BackClickListener((MainActivity) requireActivity()));
        messageInput.setOnClickListener(new MessageCloseSetupListener(this));
        view.findViewById(R.id.btn_send).setOnClickListener(new MessageSendClickListener(this));
        view.findViewById(R.id.btn_camera).setOnClickListener(new CameraCaptureClickListener(this));
        view.findViewById(R.id.btn_attach).setOnClickListener(new MessageAttachClickListener(this));
        return view;
    }

    /**
     * Code 1 is the camera's thumbnail, set as the message photo; code 2 a picked file, set as its
     * file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker, or a result with no intent, uploads nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        UploadTask uploadTask;
        if (requestCode == 1 && data.getExtras() != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            uploadTask = new UploadTask(storageRef.child(System.currentTimeMillis() + ".jpg"), null, bytes.toByteArray());
            // The camera path uses MessageImageUploadStartListener and MessageProgressListener,
            // while the file path below uses MessageImageUploadListener and
            // MessageUploadProgressListener.
            uploadTask.listeners.addListener(null, null, new MessageImageUploadStartListener(this));
            uploadTask.addOnProgressListener(new MessageProgressListener(this));
        } else if (requestCode == 2 && data.getData() != null) {
            // The picked content Uri is uploaded directly, and its name carries no file extension.
            uploadTask = new UploadTask(storageRef.child(String.valueOf(System.currentTimeMillis())), null, data.getData(), null);
            uploadTask.listeners.addListener(null, null, new MessageImageUploadListener(this));
            uploadTask.addOnProgressListener(new MessageUploadProgressListener(this));
        } else {
            // Any other request code, or a result lacking the thumbnail extras or the Uri, is
            // ignored without starting an upload.
            return;
        }
        // The upload is scheduled only when tryChangeState reports that the state change went
        // through; otherwise the task never runs.
        if (uploadTask.tryChangeState(2, false)) {
            uploadTask.schedule();
        }
    }
}
