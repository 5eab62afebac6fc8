/*
 * Shows a properties dialog for one or more selected files, with a General tab and, for single
 * items and plain multi-file selections, a Details tab. The constructor sets at most one of five
 * selection flags. onCreate then binds the views, and populateGeneral and populateDetails branch
 * on those flags to fill in names, types, locations, dates, icons and media metadata. A shared
 * FileStatsRunnable is started on a background thread from populateGeneral. The tab, OK, Apply,
 * name and checkbox listeners are each constructed with this dialog. The Context passed in must be
 * an Activity.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DismissListener;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

public class PropertiesDialog extends Dialog {
    private TextView createdText;
    private TextView detailsTab, generalTab;
    /**
     * Used for Glide loads, resources, toasts and MediaStore lookups; onCreate casts it to
     * Activity.
     */
    Context context;
    private TextView typeText;
    CheckBox readOnlyCheckBox;
    private ImageView fileIcon;
    private ImageView dialogIcon;
    EditText fileNameField;
    TextView sizeText, containsText;
    String earliestCreated = "", latestCreated = "", earliestModified = "", latestModified = "";

    //	   state
    TextView applyText;
    /**
     * Sections shown or hidden per selection kind; for a single file at most one of the three
     * media sections is visible.
     */
    private LinearLayout containsLayout, createdLayout, musicDetailsLayout, videoDetailsLayout;
    /**
     * The selection being described; index 0 drives the title, location and every single-item
     * branch, so the list is expected to hold at least one entry when onCreate runs.
     */
    ArrayList<File> files = new ArrayList<>();
    private TextView location;
    String locationText = "";
    /**
     * hidden and readOnly mirror the single item's isHidden() and !canWrite() once populateGeneral
     * runs and seed the checkbox states; for multi-selections they stay false.
     */
    boolean hidden = false;
    boolean readOnly = false;
    boolean hiddenChanged = false;
    boolean readOnlyChanged = false;
    int fileCount = 0;
    int folderCount = 0;
    long totalSize = 0L;
    CheckBox hiddenCheckBox;
    private TextView dialogTitle;
    private View generalView;
    private View detailsView;
    private LinearLayout imageDetailsLayout, fileDetailsLayout;

    private TextView dimensionsText, widthText, heightText, nameText, typeDetailsText, folderPathText,
            fileTypeDetailsText;
    TextView sizeDetailsText, createdDetailsText, modifiedText;
    /**
     * Built during field initialization, before the constructor body assigns files or the
     * selection flags, so it holds only the dialog reference at that point. It is never started
     * itself: populateGeneral wraps it in a fresh Thread, whose run() calls this Thread's run()
     * and so the FileStatsRunnable on the worker. Only one populateGeneral branch runs, so it is
     * started at most once per populateGeneral call.
     */
    private Thread thread = new Thread(new FileStatsRunnable(this));
    boolean changed = false;
    /**
     * Set only by the multi-selection scan in the constructor; they stay false for a single item.
     */
    private boolean hasDirectory = false;
    private boolean hasFile = false;

    /**
     * The five flags are declared after this constructor, but their field initializers run before
     * this body, so the assignments here are kept. With exactly one item, isDirectory() picks
     * singleFolder or singleFile. Otherwise the loop stops as soon as both a directory and a file
     * have been seen, since later items cannot change the outcome: [a.txt, photos/, b.txt] breaks
     * at photos/ and yields mixedSelection. An empty list sets none of the flags.
     */
    public PropertiesDialog(Context context, ArrayList<File> files) {
        super(context);
        this.context = context;
        this.files = files;
//            We need to check if we have to use the singular layout or the plural one.
        if (files.size() == 1) {
            multipleFiles = false;
            if (files.get(0).isDirectory()) {
                singleFolder = true;
                singleFile = false;
            } else {
                singleFile = true;
                singleFolder = false;
            }
        } else {
            singleFolder = false;
            for (File file : files) {
                if (file.isDirectory()) {
                    hasDirectory = true;
                    if (hasFile) {
                        break;
                    }
                } else {
                    hasFile = true;
                    if (hasDirectory) {
                        break;
                    }
                }
            }

            // A list holding only files or only directories lands in the matching multiple* flag;
            // after this chain exactly one flag is true for a non-empty list.
            if (hasFile && hasDirectory) {
                mixedSelection = true;
                multipleFiles = false;
                multipleFolders = false;

            } else if (hasFile) {
                multipleFiles = true;
                mixedSelection = false;
                multipleFolders = false;
            } else if (hasDirectory) {
                multipleFolders = true;
                multipleFiles = false;
                mixedSelection = false;
            }
        }
    }

    //    states
    boolean singleFile = false, singleFolder = false, multipleFiles = false, mixedSelection = false, multipleFolders = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        Set the default view to General
        setContentView(R.layout.properties_layout);
        // Applied after setContentView so the window fills the screen width and its height follows
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException. Landscape only triggers the toast and does not change the layout.
        if (!StorageUtils.isPortrait((Activity) context)) {
            Toast.makeText(context, "Properties is best experienced in portrait mode.", Toast.LENGTH_SHORT).show();
        }
        getWindow().setGravity(Gravity.CENTER);


        detailsTab = findViewById(R.id.detailsViewTitle);
        generalTab = findViewById(R.id.generalViewTitle);
        generalView = findViewById(R.id.generalView);
        detailsView = findViewById(R.id.detailsView);
        // Needs detailsTab and generalTab bound first because it restyles both; the dialog always
        // opens on General.
        resetToGeneralTab();
        detailsTab.setOnClickListener(new DetailsTabClickListener(
                this
        ));
        generalTab.setOnClickListener(new GeneralTabClickListener(
                this
        ));
        // Close and Cancel share the same dismiss behaviour; OK and Apply get their own listeners.
        findViewById(R.id.closeDialog).setOnClickListener(new DismissListener(
                this
        ));
        findViewById(R.id.cancelDialog).setOnClickListener(new DismissListener(
                this
        ));
        findViewById(R.id.OKDialog).setOnClickListener(new OkClickListener(
                this
        ));
        findViewById(R.id.applyDialog).setOnClickListener(new ApplyClickListener(
                this
        ));
        // Bound before bindGeneralViews because populateGeneral writes the title into it.
        dialogTitle = findViewById(R.id.dialogTitle);
        // General views must be bound before the detail views: populateDetails also writes
        // createdText, which only bindGeneralViews looks up. populateDetails may also hide the
        // Details tab, which overrides the resetToGeneralTab styling above.
        bindGeneralViews();
        bindDetailViews();
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Looks up the Details-tab views and fills them at once through populateDetails; the
     * media-specific TextViews are not cached here but looked up inline there.
     */
    private void bindDetailViews() {
        dimensionsText = findViewById(R.id.currentFileDimensions);
        widthText = findViewById(R.id.currentFileWidth);
        heightText = findViewById(R.id.currentFileHeight);
        nameText = findViewById(R.id.currentFileName);
        typeDetailsText = findViewById(R.id.currentFileTypeDetails);
        folderPathText = findViewById(R.id.currentFileFolderPath);
        sizeDetailsText = findViewById(R.id.currentFileSizeDetails);
        createdDetailsText = findViewById(R.id.currentFileDataCreated);
        modifiedText = findViewById(R.id.currentFileDataModified);
        fileTypeDetailsText = findViewById(R.id.fileTypeDetails);
        imageDetailsLayout = findViewById(R.id.imageDetailsView);
        fileDetailsLayout = findViewById(R.id.fileDetailsView);
        musicDetailsLayout = findViewById(R.id.musicDetailsView);
        videoDetailsLayout = findViewById(R.id.videoDetailsView);
        populateDetails();
    }

    /**
     * Caches the General-tab views, then populateGeneral fills them and starts the stats worker.
     */
    private void bindGeneralViews() {
        fileNameField = findViewById(R.id.currentFileNameET);
        fileIcon = findViewById(R.id.currentFileTypeIcon);
        dialogIcon = findViewById(R.id.dialogTitleIcon);
        typeText = findViewById(R.id.currentFileType);
        location = this.findViewById(R.id.currentFileLocation);
        sizeText = this.findViewById(R.id.currentFileSize);
        containsText = this.findViewById(R.id.currentFileContains);
        createdText = this.findViewById(R.id.currentFileCreated);
        readOnlyCheckBox = this.findViewById(R.id.currentFileReadOnlyCB);
        hiddenCheckBox = this.findViewById(R.id.currentFileHiddenCB);
        applyText = this.findViewById(R.id.applyDialog);
        containsLayout = this.findViewById(R.id.currentFileContainsLayout);
        createdLayout = this.findViewById(R.id.currentFileCreatedLayout);
        populateGeneral();
    }

    /**
     * Sends the same drawable to both the large file icon and the title-bar icon through Glide.
     * For a single file, image is tested before audio and video, so the first matching check wins.
     * A file matching none of them, and a selection with no flag set, fall back to the folder
     * icon. Any multi-selection gets the multiple-files icon.
     */
    private void loadIcon() {
        if (singleFolder) {
            Glide.with(
                    context
            ).load(
                    R.drawable.folder_icon
            ).into(
                    fileIcon
            );
            Glide.with(
                    context
            ).load(
                    R.drawable.folder_icon
            ).into(
                    dialogIcon
            );
        } else if (singleFile) {
            if (FileUtils.isImageFile(
                    files.get(
                            0
                    ).getPath()
            )) {
                Glide.with(
                        context
                ).load(
                        R.drawable.image_files_icon
                ).into(
                        fileIcon
                );
                Glide.with(
                        context
                ).load(
                        R.drawable.image_files_icon
                ).into(
                        dialogIcon
                );
            } else if (FileUtils.isAudioFile(
                    files.get(
                            0
                    ).getPath()
            )) {
                Glide.with(
                        context
                ).load(
                        R.drawable.music_icon
                ).into(
                        fileIcon
                );
                Glide.with(
                        context
                ).load(
                        R.drawable.music_icon
                ).into(
                        dialogIcon
                );
            } else if (FileUtils.isVideoFile(
                    files.get(
                            0
                    ).getPath()
            )) {
                Glide.with(
                        context
                ).load(
                        R.drawable.video_icon
                ).into(
                        fileIcon
                );
                Glide.with(
                        context
                ).load(
                        R.drawable.video_icon
                ).into(
                        dialogIcon
                );
            } else {
                Glide.with(
                        context
                ).load(
                        R.drawable.folder_icon
                ).into(
                        fileIcon
                );
                Glide.with(
                        context
                ).load(
                        R.drawable.folder_icon
                ).into(
                        dialogIcon
                );
            }
        } else if (multipleFiles || multipleFolders || mixedSelection) {
            Glide.with(
                    context
            ).load(
                    R.drawable.multiple_files
            ).into(
                    fileIcon
            );
            Glide.with(
                    context
            ).load(
                    R.drawable.multiple_files
            ).into(
                    dialogIcon
            );
        } else {
            Glide.with(
                    context
            ).load(
                    R.drawable.folder_icon
            ).into(
                    fileIcon
            );
            Glide.with(
                    context
            ).load(
                    R.drawable.folder_icon
            ).into(
                    dialogIcon
            );
        }
    }
    /**
     * Fills the Details tab according to the selection flags. For one file it shows at most one
     * media section, chosen in image, audio, video order from the path, then fills the shared
     * name, date and folder rows. Single folders and multiple files get fixed texts; multiple
     * folders and mixed selections hide the tab entirely.
     */
    private void populateDetails() {
        if (singleFile) {
            if (FileUtils.isImageFile(
                    files.get(
                            0
                    ).getPath()
            )) {
                imageDetailsLayout.setVisibility(View.VISIBLE);
                musicDetailsLayout.setVisibility(View.GONE);
                videoDetailsLayout.setVisibility(View.GONE);
                // With inJustDecodeBounds set, decodeFile reads only the image header and returns
                // no bitmap, filling just outWidth and outHeight, so large images are never loaded
                // into memory; BitmapFactory sets outWidth to -1 when the file can't be decoded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(files.get(0).getPath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                // A 4000 by 3000 photo shows "4000x3000" here, with 4000 and 3000 repeated in the
                // separate width and height rows.
                dimensionsText.setText(
                        String.valueOf(width) + "x" +
                                String.valueOf(height));
                widthText.setText(String.valueOf(width));
                heightText.setText(String.valueOf(height));
                typeDetailsText.setText(
                        "(" + FileInfoUtils.getExtension(files.get(0).getName()) + ")");
            } else if (FileUtils.isAudioFile(files.get(0).getPath())) {
                musicDetailsLayout.setVisibility(View.VISIBLE);
                imageDetailsLayout.setVisibility(View.GONE);
                videoDetailsLayout.setVisibility(View.GONE);
                // Looks up the file's MediaStore audio id from its path and builds a content Uri
                // from it, so the retriever reads the file through the media provider rather than
                // by path.
                long id = FileUtils.getAudioIdByPath(files.get(0).getPath(),context);
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                metaRetriever.setDataSource(context, uri);
                String genre = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_GENRE
                );
                // Genre is written only when non-blank, otherwise the layout's default text stays;
                // the other tags are set even when extractMetadata returns null, which leaves
                // those views empty.
                if (genre != null && genre.trim().length() > 0){
                    ((TextView)findViewById(R.id.musicGenre)).setText(genre);
                }
                String title = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_TITLE
                );

                ((TextView)findViewById(R.id.musicTitle)).setText(title);
                String artist = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_ARTIST
                );
                ((TextView)findViewById(R.id.musicContributinArtist)).setText(artist);
                String album = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_ALBUM
                );
                ((TextView)findViewById(R.id.musicAlbum)).setText(album);
                String year = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_YEAR
                );
                ((TextView)findViewById(R.id.musicYear)).setText(year);
                String trackNumber = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER
                );
                ((TextView)findViewById(R.id.musicTrackNumber)).setText(trackNumber);
                // Read before release() below, since the retriever can't be queried once released.
                String mimeType = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                );
                // release() declares IOException, so it has to be caught; every tag has already
                // been read by now.
                try {
                    metaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // MIME type followed by the extension in parentheses; a null MIME type is
                // concatenated as the text "null".
                typeDetailsText.setText(
                        mimeType+" (" + FileInfoUtils.getExtension(files.get(0).getName()
                                ) + ")");
                String duration = FileInfoUtils.formatDuration(files.get(0).toString());
                ((TextView)findViewById(R.id.musicLength)).setText(duration);
                // Opens the file directly by path, separately from the MediaStore lookup above,
                // and reads only track 0. A file with no tracks makes getTrackFormat throw, which
                // the catch absorbs, leaving both rate rows unset.
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(files.get(0).getPath());
                    MediaFormat format = extractor.getTrackFormat(0);
                    // Extract the sampling rate
                    int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    ((TextView)findViewById(R.id.sampleRate)).setText(String.valueOf(sampleRate)+"Hz");
                    // Extract the bit rate
                    int bitRate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    // Integer division truncates: 320000 bps shows as 320kbps, and 128999 bps as
                    // 128kbps.
                    int bitRateKbps = bitRate / 1000;
                    ((TextView)findViewById(R.id.bitRate)).setText(bitRateKbps+"kbps");
                } catch (Exception e) {
                    // Also a track format without a sample or bit rate, whose getInteger throws.
                    e.printStackTrace();
                }
                // Called after the try/catch so the extractor is released whether or not
                // extraction failed.
                extractor.release();
            } else if (FileUtils.isVideoFile(files.get(0).getPath())){
                videoDetailsLayout.setVisibility(View.VISIBLE);
                imageDetailsLayout.setVisibility(View.GONE);
                musicDetailsLayout.setVisibility(View.GONE);
                // Same route as the audio branch but against the video table, so the id must come
                // from video rows.
                long id = FileUtils.getVideoIdByPath(files.get(0).getPath(),context);
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                metaRetriever.setDataSource(context, uri);
                String genre = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_GENRE
                );
                if (genre != null && genre.trim().length() > 0){
                    ((TextView)findViewById(R.id.videoGenre)).setText(genre);
                }
                String title = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_TITLE
                );

                ((TextView)findViewById(R.id.videoTitle)).setText(title);
                String artist = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_ARTIST
                );
                ((TextView)findViewById(R.id.videoContributingArtist)).setText(artist);
                String year = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_YEAR
                );
                ((TextView)findViewById(R.id.videoYear)).setText(year);
                String mimeType = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                );
                typeDetailsText.setText(
                        mimeType+" (" + FileInfoUtils.getExtension(files.get(0).getName()
                                ) + ")");
                String frameWidth = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                );
                ((TextView)findViewById(R.id.videoFrameWidth)).setText(frameWidth);
                String frameHeight = metaRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                );
                ((TextView)findViewById(R.id.videoFrameHeight)).setText(frameHeight);
                // Every metadata read in this branch, including MIME type, width and height,
                // happens before this release.
                try {
                    metaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String duration = FileInfoUtils.formatDuration(files.get(0).toString());
                ((TextView)findViewById(R.id.videoLength)).setText(duration);
//                Frame rate
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(files.get(0).getPath());
                    // Frame rate is read only when track 0 is a video track; if track 0 is audio,
                    // the row keeps the layout's text. A missing KEY_MIME or KEY_FRAME_RATE throws
                    // inside the try and is caught.
                    MediaFormat format = extractor.getTrackFormat(0);

                    // Check if the track is a video track
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        // Extract the frame rate
                        int frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        ((TextView)findViewById(R.id.videoFrameRate)).setText(frameRate+" frames/second");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                extractor.release();

            } else {
                videoDetailsLayout.setVisibility(View.GONE);
                imageDetailsLayout.setVisibility(View.GONE);
                musicDetailsLayout.setVisibility(View.GONE);
                typeDetailsText.setText("(" + FileInfoUtils.getExtension(files.get(0).getName()) + ")");
            }
            // These rows apply to every single file, whatever its media type.
            modifiedText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
            nameText.setText(files.get(0).getName());
            // java.nio.file is only available from API 26 (O). Below it, and whenever
            // readAttributes throws, both created rows fall back to the last-modified time.
            // populateGeneral has already set createdText; this runs afterwards and writes it
            // again, computed the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    long creationTimeMillis = Files.readAttributes(
                            files.get(0).toPath(),
                            BasicFileAttributes.class
                    ).creationTime().toMillis();
                    createdText.setText(FileUtils.formatTimeAgo(creationTimeMillis));
                    createdDetailsText.setText(FileUtils.formatTimeAgo(creationTimeMillis));
                } catch (Exception e) {
                    createdText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
                    createdDetailsText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
                }
            } else {
                createdText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
                createdDetailsText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
            }
//            folder path
            try {
                folderPathText.setText(files.get(0).getParent());
            } catch (Exception e) {
                folderPathText.setText("This PC");
            }
        }
        // Folders get no creation-time lookup: both date rows below show lastModified.
        if (singleFolder) {
//            SINGLE SELECTION FOLDER DETAILS
            videoDetailsLayout.setVisibility(View.GONE);
            imageDetailsLayout.setVisibility(View.GONE);
            musicDetailsLayout.setVisibility(View.GONE);
            nameText.setText(files.get(0).getName());
            typeDetailsText.setText("File folder");
//            folder path
            try {
                folderPathText.setText(files.get(0).getParent());
            } catch (Exception e) {
                folderPathText.setText("This PC");
            }
            fileTypeDetailsText.setText("Directory");
            createdDetailsText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
            modifiedText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
        }
        // The folder row shows only the first item's parent, and the type row a dash.
        if (multipleFiles) {
//            MULTIPLE FILES DETAILS
            videoDetailsLayout.setVisibility(View.GONE);
            imageDetailsLayout.setVisibility(View.GONE);
            musicDetailsLayout.setVisibility(View.GONE);
            nameText.setText("(multiple values)");
            try {
                folderPathText.setText(files.get(0).getParent());
            } catch (Exception e) {
                folderPathText.setText("This PC");
            }
            typeDetailsText.setText("-");
        }
        // For folder-only and mixed selections the Details tab is removed and its views are left
        // unfilled.
        if (multipleFolders) {
//            MULTIPLE FOLDERS: general tab only
            showGeneralOnly();
        }
        if (mixedSelection) {
//            MIXED SELECTION: general tab only
            showGeneralOnly();
        }
    }

    /**
     * Fills the General tab from files.get(0) and the selection flags. Single items get an
     * editable name field, their type, location and created date, and checkboxes wired to toggle
     * listeners. Every multi-selection gets a non-focusable name field, a summary type, an "All
     * in" location and disabled checkboxes. Every branch starts the shared stats worker.
     */
    private void populateGeneral() {
        String name = files.get(0).getName();
        if (files.size() == 1){

            // Titles keep at most the first 10 characters: "vacation_photos.jpg" (19 chars) gives
            // "vacation_p Properties", while "notes.txt" stays whole. Multi-selections add "..",
            // as in "vacation_p.. Properties".
            if (name.length() > 10){
                dialogTitle.setText(
                        files.get(0).getName().substring(0, 10)+" Properties"
                );
            } else {
                dialogTitle.setText(
                        files.get(0).getName()+" Properties"
                );
            }
        } else {
            if (name.length() > 10){
                dialogTitle.setText(
                        files.get(0).getName().substring(0, 10)+".. Properties"
                );
            } else {
                dialogTitle.setText(
                        files.get(0).getName()+".. Properties"
                );
            }
        }
        // Attached before the name field is filled below, so the watcher also receives the
        // programmatic setText of the initial name.
        fileNameField.addTextChangedListener(
                new FileNameWatcher(
                        this
                )
        );
        loadIcon();
        if (singleFile) {
            containsLayout.setVisibility(View.GONE);
            createdLayout.setVisibility(View.VISIBLE);
            fileNameField.setBackground(
                    context.getResources().getDrawable(
                            R.drawable.windows_style_edittext_background
                    ));
            fileNameField.setText(
                    files.get(0).getName()
            );
            // Puts the cursor at the end; the trimmed length never exceeds the text length, so the
            // index is always in range.
            fileNameField.setSelection(fileNameField.getText().toString().trim().length());
            typeText.setText(
                    "(" + FileInfoUtils.getExtension(files.get(0).getName()) + ")"
            );
            try {
                location.setText(files.get(0).getParent());
            } catch (Exception e) {
                location.setText("This PC");
            }

            // Size is blanked, then the stats runnable is started on a new Thread that calls the
            // shared thread's run().
            sizeText.setText("");
            new Thread(thread).start();
            // Same API 26 creation-time lookup and lastModified fallback as in populateDetails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    long creationTimeMillis = Files.readAttributes(
                            files.get(0).toPath(),
                            BasicFileAttributes.class
                    ).creationTime().toMillis();
                    createdText.setText(FileUtils.formatTimeAgo(creationTimeMillis));
                } catch (Exception e) {
                    createdText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
                }
            } else {
                createdText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
            }
            // Read from the file so the checkboxes start from its current state; read-only here
            // means this process can't write the file.
            hidden = files.get(0).isHidden();
            readOnly = !files.get(0).canWrite();
            readOnlyCheckBox.setText(
                    "Read-only"
            );

            // The checkbox's parent must be a LinearLayout or this cast throws. Width 0 with
            // weight 1 sizes each checkbox by weight instead of by content, so two checkboxes in
            // this now-horizontal row get equal shares.
            LinearLayout layout = (LinearLayout) readOnlyCheckBox.getParent();
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );

            readOnlyCheckBox.setLayoutParams(
                    params
            );
            hiddenCheckBox.setLayoutParams(
                    params
            );
            // Checked states are set before the listeners are attached, so these initial
            // setChecked calls don't reach the toggle listeners.
            if (hidden) {
                hiddenCheckBox.setChecked(true);
            } else {
                hiddenCheckBox.setChecked(false);
            }
            if (readOnly) {
                readOnlyCheckBox.setChecked(true);
            } else
            readOnlyCheckBox.setChecked(false);

            hiddenCheckBox.setOnCheckedChangeListener(new HiddenToggleListener(
                    this
            ));

            readOnlyCheckBox.setOnCheckedChangeListener(new ReadOnlyToggleListener(
                    this
            ));
        }
        // Unlike the file branch, the checkbox row keeps the layout's orientation and the created
        // date is always lastModified.
        if (singleFolder) {
            containsLayout.setVisibility(View.VISIBLE);
            createdLayout.setVisibility(View.VISIBLE);
            fileNameField.setBackground(
                    context.getResources().getDrawable(
                            R.drawable.windows_style_edittext_background
                    )
            );
            fileNameField.setText(
                    files.get(0).getName()
            );
            fileNameField.setSelection(fileNameField.getText().toString().trim().length());
            typeText.setText("File folder");
            try {
                location.setText(files.get(0).getParent());
            } catch (Exception e) {
                location.setText("This PC");
            }

            sizeText.setText("");
            new Thread(thread).start();
            createdText.setText(FileUtils.formatTimeAgo(files.get(0).lastModified()));
            hidden = files.get(0).isHidden();
            readOnly = !files.get(0).canWrite();
            if (hidden) {
                hiddenCheckBox.setChecked(true);
            } else
            hiddenCheckBox.setChecked(false);
            if (readOnly) {
                readOnlyCheckBox.setChecked(true);
            } else
            readOnlyCheckBox.setChecked(false);
            // Attached only after the initial checked states, as in the file branch.
            hiddenCheckBox.setOnCheckedChangeListener(new HiddenToggleListener(
                    this
            ));
            readOnlyCheckBox.setOnCheckedChangeListener(new ReadOnlyToggleListener(
                    this
            ));
        }
        // Multi-selections can't be renamed or have attributes toggled: the name field loses its
        // frame and focus, and both checkboxes are greyed and disabled. No checkbox listeners are
        // attached, and nothing here sets the name field's text.
        if (multipleFiles) {
            containsLayout.setVisibility(View.GONE);
            createdLayout.setVisibility(View.GONE);
            fileNameField.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fileNameField.setClickable(false);
            fileNameField.setFocusable(false);
            new Thread(thread).start();
            typeText.setText("Multiple Types");
            try {
                // The location uses the first item's parent for the whole selection.
                location.setText("All in " + files.get(0).getParent());
            } catch (Exception e) {
                location.setText("All in This PC");
            }
            readOnlyCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            hiddenCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            readOnlyCheckBox.setEnabled(false);
            hiddenCheckBox.setEnabled(false);
        }
        // Identical to the multipleFiles branch except for the type text.
        if (multipleFolders) {
            containsLayout.setVisibility(View.GONE);
            createdLayout.setVisibility(View.GONE);
            fileNameField.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fileNameField.setClickable(false);
            fileNameField.setFocusable(false);
            new Thread(thread).start();
            typeText.setText("All of type File folder");
            try {
                location.setText("All in " + files.get(0).getParent());
            } catch (Exception e) {
                location.setText("All in This PC");
            }
            readOnlyCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            hiddenCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            readOnlyCheckBox.setEnabled(false);
            hiddenCheckBox.setEnabled(false);
        }
        // Same as the multipleFiles branch, including its "Multiple Types" text.
        if (mixedSelection) {
            containsLayout.setVisibility(View.GONE);
            createdLayout.setVisibility(View.GONE);
            fileNameField.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            fileNameField.setClickable(false);
            fileNameField.setFocusable(false);
            new Thread(thread).start();
            typeText.setText("Multiple Types");
            try {
                location.setText("All in " + files.get(0).getParent());
            } catch (Exception e) {
                location.setText("All in This PC");
            }
            readOnlyCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            hiddenCheckBox
                    .setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            readOnlyCheckBox.setEnabled(false);
            hiddenCheckBox.setEnabled(false);
        }
    }

    /**
     * Unlike resetToGeneralTab, this also hides the Details title, so the user can't switch to it.
     * It styles General as selected and leaves detailsTab's background alone.
     */
    private void showGeneralOnly() {
        findViewById(R.id.detailsView).setVisibility(View.GONE);
        detailsTab.setVisibility(View.GONE);
        findViewById(R.id.generalView).setVisibility(View.VISIBLE);
        generalTab.setBackground(context.getResources().getDrawable(
                R.drawable.windows_style_button_background_selected_tab
        ));
    }
//    select general tab
    void resetToGeneralTab(){
        // Package-private, so it is reachable from the tab click listeners in this package; it
        // moves the selected background from Details to General.
        findViewById(R.id.generalView).setVisibility(View.VISIBLE);
        findViewById(R.id.detailsView).setVisibility(View.GONE);
        detailsTab.setBackground(context.getResources().getDrawable(
                R.drawable.windows_style_button_background
        ));
        generalTab.setBackground(context.getResources().getDrawable(
                R.drawable.windows_style_button_background_selected_tab
        ));

    }
    /**
     * Mirror of resetToGeneralTab. It does not restore detailsTab's visibility, so after
     * showGeneralOnly that title stays hidden.
     */
    void showDetailsTab(){
        findViewById(R.id.detailsView).setVisibility(View.VISIBLE);
        findViewById(R.id.generalView).setVisibility(View.GONE);
        detailsTab.setBackground(context.getResources().getDrawable(
                R.drawable.windows_style_button_background_selected_tab
        ));
        generalTab.setBackground(context.getResources().getDrawable(
                R.drawable.windows_style_button_background
        ));
    }
}
