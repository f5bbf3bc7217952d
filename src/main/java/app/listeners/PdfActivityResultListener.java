/*
 * Handles the result of an activity launched for a PDF export. When that activity returns OK with
 * data, the listener builds a detached layout holding a titled list and reads every article of the
 * current state. Once the read succeeds, it hands the layout, an empty article list and the
 * returned URI to EntanaListPdfExporter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import app.nav.listeners.EntanaListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.fenbevo.tsena.FragmentEntanaList;
import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Entana;
import org.fenbevo.tsena.utils.DateUtils;

public final class PdfActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final FragmentEntanaList fragment;

    public PdfActivityResultListener(FragmentEntanaList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        // A cancelled picker or a missing intent does nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // The returned URI is passed unchanged to the exporter.
                Uri uri = intent.getData();
                ArrayList<Entana> entanaList = new ArrayList<>();
                // The layout is inflated with no parent, so it is never attached to the screen and
                // is only handed to the exporter.
                View view = ((LayoutInflater) fragment.requireActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_pdf, (ViewGroup) null);
                RecyclerView pdfRecyclerView = view.findViewById(R.id.recycler_view);
                pdfRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                // A non-fixed size lets the list grow as rows arrive. The heading below reads
                // "Entana alefa (…)": the current time is formatted as a 14-digit stamp and then
                // passed through DateUtils.formatDate.
                pdfRecyclerView.setHasFixedSize(false);
                ((TextView) view.findViewById(R.id.text_view)).setText(
                        String.format("Entana alefa (%s)", DateUtils.formatDate(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).format(new Date()))));
                EntanaListAdapter adapter = new EntanaListAdapter();
                pdfRecyclerView.setAdapter(adapter);
                // The new adapter is kept as the fragment's pending selection, which the exporter fills.
                fragment.pendingSelection = adapter;
                // The query reads every document of the state's entana collection, sorted on the
                // date field in descending order.
                Task<QuerySnapshot> query = fragment.db.collection("etats/" + fragment.etatId + "/entana")
                        .orderBy("date", Query.Direction.DESCENDING)
                        .get();
                EntanaListPdfExporter exporter = new EntanaListPdfExporter(fragment, entanaList, view, uri);
                // The exporter runs on the main thread when the read succeeds; no failure handler
                // is attached here, so a failed read exports nothing.
                query.addOnSuccessListener(TaskExecutors.MAIN_THREAD, exporter);
            }
        }
    }
}
