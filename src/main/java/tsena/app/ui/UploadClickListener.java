package tsena.app.ui;

import android.content.Intent;
import android.view.View;

import org.fenbevo.tsena.FragmentCreate;

/**
 * Picks an image for the article; request code 1 is the one FragmentCreate.onActivityResult reads.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final FragmentCreate fragment;

    public UploadClickListener(FragmentCreate fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Accepts images only. Started from the fragment so the result goes to
        // FragmentCreate.onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }
}
