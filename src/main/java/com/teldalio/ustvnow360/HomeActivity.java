/*
 * Main screen, with an image slider, a grid of channels from the fastChannels node, a search box
 * and an icon that opens AdminActivity. Searching replaces the grid's adapter with one bound to a
 * prefix query on channelName. The adapter field therefore always points to the adapter currently
 * attached, and onStart and onStop start and stop that one.
 */
package com.teldalio.ustvnow360;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    ImageSlider imageSlider;
    RecyclerView recyclerView;
    Adapter adapter;
    SearchView searchView;
    ImageView ivForAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        imageSlider = findViewById(R.id.slider);
        searchView = findViewById(R.id.idSearchView);
        ivForAdmin = findViewById(R.id.idIvForAdmin);

        // this is for admin
        ivForAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, AdminActivity.class));
            }
        });


        recyclerView = findViewById(R.id.idRecyclerView);
        // Lays the channel cards out three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(null); //  do not animate cells
        // Unfiltered query over every entry in fastChannels, shown until the user types in the
        // search box.
        FirebaseRecyclerOptions<DataModelClass> dcm = new FirebaseRecyclerOptions.Builder<DataModelClass>().setQuery(FirebaseDatabase.getInstance().getReference().child("fastChannels"), DataModelClass.class).build();
        adapter = new Adapter(dcm, this);
        recyclerView.setAdapter(adapter);

        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.slider1));
        slideModels.add(new SlideModel(R.drawable.slider2));
        slideModels.add(new SlideModel(R.drawable.slider3));
        slideModels.add(new SlideModel(R.drawable.slider4));
        slideModels.add(new SlideModel(R.drawable.slider5));
        imageSlider.setImageList(slideModels, true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting and every text change both run the same search, and returning false
                // leaves the SearchView's default handling in place.
                processSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                processSearch(newText);
                return false;
            }
        });

    }

    private void processSearch(String newText) {
        FirebaseRecyclerOptions<DataModelClass> dcmSearch = new FirebaseRecyclerOptions.Builder<DataModelClass>()
                .setQuery(FirebaseDatabase.getInstance().getReference().child("fastChannels").orderByChild("channelName").startAt(newText).endAt(newText + "\uf8ff"), DataModelClass.class).build();

        // Each keystroke builds a new adapter; the old one stops listening first.
        adapter.stopListening();
        adapter = new Adapter(dcmSearch, this);
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts whichever adapter is current, which after a search is the filtered one.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
