package com.teldalio.ustvnow360;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Supplies the cache folder for logos, the package manager and the record of started
     * activities used by the helpers below.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Sets up Picasso's provider so that Picasso.get() has a context when the screens load
        // logos.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Removes any channels an earlier test saved, so each test sees only its own.
        FirebaseDatabase.getInstance().getReference("fastChannels").removeValue();
    }

    @Test
    public void splashOpensHomeAfterFourSeconds() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        long start = System.currentTimeMillis();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        await(splash::isFinishing);
        // This uses the wall clock, so it passes only if at least 4000 ms really passed while
        // waiting for the splash to finish.
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void gridShowsEachChannelWithItsLogo() throws Exception {
        // Saved as Beta then Alpha; the grid is expected in name order, not save order.
        save("Beta", "Alpha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the second cell's logo, since Picasso sets images only after loading them in
        // the background.
        await(() -> cell(home.recyclerView, 1).getDrawable() != null);
        assertEquals(List.of("Alpha", "Beta"), names(home.recyclerView));
        assertEquals(color("Alpha"), color(cell(home.recyclerView, 0).getDrawable()));
        assertEquals(color("Beta"), color(cell(home.recyclerView, 1).getDrawable()));
    }

    @Test
    public void searchShowsOnlyNamesStartingWithTheText() throws Exception {
        // With "Al", only Al, Alpha and Alps match: Ak and Am differ in the second letter and
        // lowercase "al" shows the match is case sensitive.
        save("Am", "Alps", "Ak", "al", "Al", "Alpha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.searchView.setQuery("Al", false);
        await(() -> names(home.recyclerView).equals(List.of("Al", "Alpha", "Alps")));
        // The adapter used for "Al" must itself report no items after the next search, so an older
        // adapter cannot go on filling the list.
        Adapter first = home.adapter;
        home.searchView.setQuery("Alpz", false);
        await(() -> names(home.recyclerView).isEmpty());
        assertEquals(0, first.getItemCount());
        home.searchView.setQuery("", false);
        // An empty query shows every channel, uppercase names before "al" as in character order.
        await(() -> names(home.recyclerView).equals(List.of("Ak", "Al", "Alpha", "Alps", "Am", "al")));
    }

    @Test
    public void sliderShowsTheFiveSlidesInOrderAndMovesOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] slides = {R.drawable.slider1, R.drawable.slider2, R.drawable.slider3, R.drawable.slider4, R.drawable.slider5};
        assertEquals(5, home.imageSlider.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(color(home.getDrawable(slides[i])), color(((ImageView) home.imageSlider.getChildAt(i)).getDrawable()));
        }
        // Three seconds of main-looper time must move the slider from the first slide to the
        // second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, home.imageSlider.getDisplayedChild());
    }

    @Test
    public void adminImageOpensAdmin() {
        Robolectric.buildActivity(HomeActivity.class).setup().get().ivForAdmin.performClick();
        assertEquals(AdminActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tappingAChannelPlaysItsUrl() throws Exception {
        save("Alpha", "Beta");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both rows must be laid out before the second can be tapped.
        await(() -> names(home.recyclerView).size() == 2);
        cell(home.recyclerView, 1).performClick();
        Intent intent = next();
        assertEquals(StreamingActivity.class.getName(), intent.getComponent().getClassName());
        // The player's title and URI come from what the tap left in StreamingActivity's static
        // fields, not from extras.
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals("Beta http://Beta", player.getTitle() + " " + video.getVideoURIString());
        assertTrue(player.progressBar.isShown());
        // The shadow VideoView never prepares media, so the callback is fired by hand; null is
        // fine because the listener uses its own videoView, not the argument.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(!player.progressBar.isShown() && video.getCurrentVideoState() == ShadowVideoView.START);
    }

    @Test
    public void pickedLogoShowsInThePicker() throws Exception {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        assertEquals(pick(admin), admin.channelLogo);
        assertEquals(color("picked"), color(admin.ivPickImageFromGallery.getDrawable()));
    }

    @Test
    public void addingAChannelChecksItThenUploadsTheLogoAndSavesIt() throws Exception {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // Each click stops at the first missing input, checked in the order name, link, logo.
        admin.btn.performClick();
        assertEquals("Channel Name is Required", admin.etChannelName.getError());
        // A name with a dot cannot be a database key, so this passes only if the channel is stored
        // under another key.
        admin.etChannelName.setText("Alpha 2.0");
        admin.btn.performClick();
        assertEquals("Channel Link is Required", admin.etChannelURL.getError());
        admin.etChannelURL.setText("http://alpha");
        admin.btn.performClick();
        assertEquals("Please Select Logo", ShadowToast.getTextOfLatestToast());

        Uri logo = pick(admin);
        admin.btn.performClick();
        // The progress dialog must be open while the upload runs.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> names(admin.adminRecyclerView).equals(List.of("Alpha 2.0")));
        assertEquals("Uploading....100 %", shadowOf(dialog).getMessage());
        // After saving, the dialog is closed and both text fields are emptied for the next
        // channel.
        assertTrue(!dialog.isShowing() && admin.etChannelName.length() + admin.etChannelURL.length() == 0);
        assertEquals("Data Uploaded Successfully!", ShadowToast.getTextOfLatestToast());
        // The picker view goes back to its placeholder image.
        assertEquals(color(admin.getDrawable(R.drawable.pickimage)), color(admin.ivPickImageFromGallery.getDrawable()));
        DataModelClass saved = admin.imAdminAdapter.getItem(0);
        assertEquals("http://alpha", saved.getChannelURL());
        // The saved logo URL is a file path here, whose folder and bytes show where the upload
        // went and that it is an exact copy.
        File stored = new File(Uri.parse(saved.getchannelLogo()).getPath());
        assertEquals("Fast Channel Logos", stored.getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(new File(logo.getPath()).toPath()), Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void adminListRemovesTheChannelOfTheRowTapped() throws Exception {
        save("A", "B", "C", "D");
        RecyclerView list = Robolectric.buildActivity(AdminActivity.class).setup().get().adminRecyclerView;
        await(() -> names(list).size() == 4);
        // Removes B, the second row; C then moves up to index 1, so the same tap removes C,
        // showing that the position is read at tap time.
        list.getChildAt(1).findViewById(R.id.idRowRemoveChannel).performClick();
        await(() -> names(list).equals(List.of("A", "C", "D")));
        list.getChildAt(1).findViewById(R.id.idRowRemoveChannel).performClick();
        await(() -> names(list).equals(List.of("A", "D")));
    }

    // saves channels as AdminActivity does, each with its own URL and logo
    void save(String... names) throws Exception {
        for (String name : names) {
            // Each channel is stored under its name as key, so names passed here must be valid
            // keys.
            FirebaseDatabase.getInstance().getReference("fastChannels").child(name)
                    .setValue(new DataModelClass(name, "http://" + name, logo(name).toString()));
        }
    }

    Uri logo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        // A 32 by 32 bitmap of one color; PNG is lossless, so any pixel reads back exactly that
        // color.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color(name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return Uri.fromFile(file);
    }

    // answers the image picker that the logo view starts
    Uri pick(AdminActivity admin) throws Exception {
        admin.ivPickImageFromGallery.performClick();
        Intent request = shadowOf(admin).getNextStartedActivityForResult().intent;
        // The logo view must ask for any image through GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", request.getAction() + " " + request.getType());
        Uri logo = logo("picked");
        // Answers as the picker would, with the new file as the result's data.
        shadowOf(admin).receiveResult(request, Activity.RESULT_OK, new Intent().setData(logo));
        return logo;
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    static int color(String name) {
        // Forcing the alpha byte to FF makes the color opaque, so the PNG round trip keeps it
        // unchanged; the same name always gives the same color.
        return name.hashCode() | 0xFF000000;
    }

    static int color(Drawable drawable) {
        // Throws ClassCastException if the view holds a drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    static ImageView cell(RecyclerView list, int position) {
        // Child index equals adapter position only while every row is on screen, as with the short
        // lists used here.
        return list.getChildAt(position).findViewById(R.id.idIvRowChannelLogo);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Counts only rows the list has laid out as children, which is what the user sees.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.idRowChannelName)).getText().toString());
        }
        return names;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each sleeping 20 ms of real time for background work and then
        // advancing the main looper by 50 ms, about 10 s real and 25 s looper time; the final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
