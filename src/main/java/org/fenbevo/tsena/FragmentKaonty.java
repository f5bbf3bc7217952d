/*
 * Shows a kaonty ledger for the signed-in user, with totals in three text views and rows in a
 * KaontyListAdapter. onCreate reads the user's document from "users", then uses Volley to fetch a
 * JSON array over HTTP from the address stored in that document. The response and any error are
 * delivered to KaontyDataHolder and KaontyCallbackHolder, which receive the AccountRequest
 * listener rather than the fragment. The views and the adapter exist only after onCreateView,
 * while the request is issued from onCreate.
 */
package org.fenbevo.tsena;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.listeners.KaontyCallbackHolder;
import app.listeners.KaontyDataHolder;
import app.nav.listeners.KaontyListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Kaonty;

public class FragmentKaonty extends BaseFragment {

    public FragmentKaonty(){
        super();
    }
    /**
     * Set in onCreateView and null before then.
     */
    public TextView outcomeView,incomeView,balanceView;
    public KaontyListAdapter adapter;
    /**
     * Starts empty, then holds the fetched address, or null when the user document lacks the
     * field.
     */
    public String kaontyJson="";
    /**
     * Replaced with a new empty list each time a request is sent.
     */
    public List<Kaonty> kontyList;
    public FirebaseAuth auth=FirebaseAuth.getInstance();
    public FirebaseFirestore db=FirebaseFirestore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed-out users are sent to the account screen and no data is requested.
        if(!isLoggedIn())NavHostFragment.findNavController(this).navigate(R.id.action_to_account,null);
        else {
            // The listener runs on the main thread, so it may touch the fragment's views and
            // state.
            Task<DocumentSnapshot> userTask=db.collection("users").document(auth.getCurrentUser().getUid()).get();
            userTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new AccountRequest() {
                @Override
                public void onComplete(Task<DocumentSnapshot> task) {
                    if(task.isSuccessful()){
                        // The user's "kaontyJson" field is used as the URL of the request below; a
                        // missing field leaves it null and nothing is loaded, as does a screen
                        // already left.
                        kaontyJson=Objects.toString(task.getResult().get("kaontyJson"), null);
                        if(kaontyJson!=null&&isAdded()){
                            Context context = requireContext();

                            // HurlStack performs the HTTP calls through HttpURLConnection.
                            BasicNetwork network = new BasicNetwork(new HurlStack());
                            // Instantiate the cache
                            File cacheLocation = new File(context.getApplicationContext().getCacheDir(), "volley");
                            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheLocation), network);
                            // Starting the queue launches its dispatcher threads, which then
                            // process the requests added to it.
                            queue.start();
                            kontyList=new ArrayList<Kaonty>();
                            // A GET with no request body. Here `this` is the AccountRequest, whose
                            // fragment field leads back to this screen.
                            Request kontyRequest = new JsonArrayRequest(Request.Method.GET,
                                    kaontyJson,
                                    null,
                                    new KaontyDataHolder(this), new KaontyCallbackHolder(this));
                            // Add the request to the RequestQueue.
                            queue.add(kontyRequest);
                        }
                    }
                }
            });
        }
    }

    /**
     * The user document's task listener; the ledger request's callbacks reach the screen through it.
     */
    public abstract class AccountRequest implements OnCompleteListener<DocumentSnapshot> {
        /**
         * Lets callbacks that hold the listener reach the enclosing fragment.
         */
        public final FragmentKaonty fragment = FragmentKaonty.this;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_kaonty, container, false);
        // A fresh, empty adapter is made each time the view is created.
        adapter=new KaontyListAdapter();
        balanceView=view.findViewById(R.id.txt_solde);
        outcomeView=view.findViewById(R.id.txt_mivoaka);
        incomeView=view.findViewById(R.id.txt_miditra);
        RecyclerView rv=view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        return view;
    }
}
