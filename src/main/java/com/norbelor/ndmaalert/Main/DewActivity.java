/*
 * onCreate builds the screen in order: edge-to-edge layout, title, back and refresh listeners, the
 * list adapter whose item lambda launches the PDF viewer, and then the view model. Three LiveData
 * observers tie the model to the UI. The document list replaces the adapter's items, the loading
 * flag drives the two spinners, and each error is toasted and then cleared.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.DewViewModel;

import adapters.DewListAdapter;
import app.maps.SystemBarsInsetsListener;
import app.maps.DewBackClickListener;
import app.maps.DewRefreshListener;
import data.DewRepository;
import kotlin.Unit;

/**
 * The early-warning documents: a list loaded through DewViewModel and reloaded by a swipe. A tap
 * opens the document in PdfViewerActivity; a failed load is toasted.
 */
public class DewActivity extends AppCompatActivity {

    public DewViewModel viewModel;
    public DewListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws behind the system bars, and the insets listener on the root pads the
        // content back clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_dew);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootdewlist), new SystemBarsInsetsListener());

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dew_documents);
        findViewById(R.id.back).setOnClickListener(new DewBackClickListener(this));
        progressBar = findViewById(R.id.progressBar);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new DewRefreshListener(this));

        // The adapter's callback is a Kotlin function, so the lambda returns Unit.INSTANCE; the
        // document URL and title travel as the "pdf_url" and "title" extras.
        adapter = new DewListAdapter(item -> {
            Intent intent = new Intent(this, PdfViewerActivity.class);
            intent.putExtra("pdf_url", item.getPdfUrl());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
            return Unit.INSTANCE;
        });
        RecyclerView recycler = findViewById(R.id.recyclerDew);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // ViewModelProvider keeps one DewViewModel per activity across configuration changes, so
        // create, and with it the new DewRepository, runs only when no model is held yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The unchecked cast holds because this factory is only ever asked for
                // DewViewModel.
                return (T) new DewViewModel(new DewRepository());
            }
        }).get(DewViewModel.class);
        // Observers follow this activity's lifecycle; each new list replaces all rows, and
        // notifyDataSetChanged redraws the whole list.
        viewModel.getDews().observe(this, dews -> {
            adapter.getItems().clear();
            adapter.getItems().addAll(dews);
            adapter.notifyDataSetChanged();
        });
        viewModel.isLoading().observe(this, loading -> {
            // The bar shows only for a load that was not started by a swipe, so the bar and the
            // swipe spinner never show together; for example, loading true while refreshing hides
            // the bar.
            progressBar.setVisibility(loading && !swipeRefresh.isRefreshing() ? View.VISIBLE : View.GONE);
            if (!loading) {
                swipeRefresh.setRefreshing(false);
            }
        });
        viewModel.getError().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                viewModel.clearError();
            }
        });
    }
}
