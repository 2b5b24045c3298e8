/*
 * Runs a monogram editor screen: typed text becomes a styled preview, horizontal pickers choose a
 * tiled background, a sticker shape, a font and colours, and the framed preview can be saved as a
 * JPEG. onCreate must assign purchaseStore, captureFrame and mainImage before initInterstitialAd,
 * setBackground and initViews use them. updatePreview rewrites the typed text according to
 * textMode before putting it on previewText. selectTab either switches which picker panel is
 * visible or starts a save. Saving captures captureFrame's drawing cache, writes it under
 * Pictures/MonoGram, asks the media scanner to index the file and opens ShowImageActivity on it.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CreateMonogramActivity extends AppCompatActivity {

	AppPreferences purchaseStore;
	boolean loaded = false;
	com.b.a.a.a shapeHolder = null;
	com.b.a.a.b textHolder = null;

	// Main views
	private FrameLayout captureFrame;
	EditText textInput;
	LinearLayout bottomBar;
	ImageView mainImage, stickerImage;
	TextView previewText;
	private ImageView refreshImage, doneImage, saveImage, cancelImage;
	LinearLayout colorLayout;
	private SeekBar alphaSeekBar;
	TextView alphaText;
	SeekBar sizeSeekBar;
	/**
	 * Colours start as opaque white, and the alpha fields use the 0–255 range; alphaSeekBar also
	 * starts at 255.
	 */
	int fillColor = Color.WHITE;
	int fillAlpha = 255;
	int strokeColor = Color.WHITE;
	int strokeAlpha = 255;
	boolean pendingUpdate;

	private FontAdapter fontAdapter;
	private CategoryAdapter categoryAdapter;

	/**
	 * A drawable resource name made of a category prefix and an item number, so "bg1_1" is item 1
	 * of the "bg1_" category; setBackground resolves it by name.
	 */
	String backgroundId = "bg1_1";
	// End views

	String shapeId = "";
	/**
	 * Matched in onActivityResult; only results carrying this code refresh the pickers.
	 */
	int requestCode = 501;

	InterstitialAd interstitialAd = null;

	// Text options
	int textMode = 1;
	/**
	 * Installed on textInput in initFonts.
	 */
	InputFilter letterFilter = new LettersOnlyFilter(this);
	InputFilter symbolFilter = new IdentityInputFilter(this);
	/**
	 * These are parallel 26-character tables, since the escaped backslash counts as one character.
	 * updatePreview swaps a third letter for the symbol at the same index, so 'c' at index 2
	 * becomes '3'.
	 */
	String symbols = "1234567890!@#$%^&*()_+[]\\:";
	String letters = "abcdefghijklmnopqrstuvwxyz";

	/**
	 * The ad object is created on every start, but a request is sent only while purchaseStore
	 * still reports ads on. After ads are removed, the ad never loads.
	 */
	private void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.int_ad_id));
		interstitialAd.setAdListener(new CreateMonogramAdListener(this));
		if (purchaseStore.isShowAds()){
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_monogram);
		purchaseStore = new AppPreferences(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// These two views are looked up early because setBackground needs captureFrame, and
		// initFonts reads sizeSeekBar before initColorControls touches it.
		captureFrame = (FrameLayout) findViewById(R.id.flCapture);
		sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
		initInterstitialAd();

		appBar = (AppBarLayout) findViewById(R.id.appBarLayout1);

		mainImage = (ImageView) findViewById(R.id.mainImage);

		// Shows the default bg1_1 tile before any picker is built.
		setBackground(backgroundId);

		initViews();

	}

	/**
	 * The order matters. initTextViews sets the previewText and textInput that initFonts styles,
	 * and initCategories sets the backgroundLayout that selectTab toggles. initFonts reads
	 * sizeSeekBar before initColorControls sets it to 35, so the first text size uses the layout's
	 * initial progress.
	 */
	private void initViews() {
		initTextViews();
		initCategories();
		initTattooPicker();
		initFonts();
		initColorControls();
		initPicker();
		initBottomBar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The Up button opens the same confirm dialog as Back instead of leaving directly, and the
		// event is still passed to the superclass.
		if (id == android.R.id.home) {
			showExitDialog();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	private void showExitDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(getString(R.string.app_name));
		dialogBuilder
				.setMessage("Are you sure you want to exit from Monogram editor?");
		// With setCancelable(false), Back and outside taps do not dismiss the dialog, so it closes
		// only through its Yes or No button.
		dialogBuilder.setCancelable(false).setPositiveButton("Yes",
				new ExitDialogListener(this)).setNegativeButton("No",
				new DialogCancelListener(this));
		AlertDialog dialog = dialogBuilder
				.create();
		dialog.show();
	}

	// Text helpers
	String keepLetters(String input) {
		String output = "";
		for (int i = 0; i < input.length(); i++) {
			if (letters.contains(("" + input.charAt(i)).toLowerCase())) {
				output += input.charAt(i);
			}
		}
		return output;
	}
	/**
	 * In mode 0 the text is shown verbatim. Otherwise spaces are removed and the text is reshaped
	 * by its mode family. When a SpannableString was built it is shown instead of message at the
	 * end, so later edits to message are ignored in that case.
	 */
	final void updatePreview() {

		String message = textInput.getText().toString();

		Spannable spanText = null;

		if (textMode == 0) {
			previewText.setText(message);
		} else {
			if (message.length() > 0) {
				if (textMode == 1 | textMode == 11 | textMode == 111 | textMode == 1111 | textMode == 11111) {
					// Adds a right and bottom padding of 5dp, rounded to pixels. At density 2.0
					// that is (int)(10 + 0.5) = 10.
					int margin = (int) (5 * getResources()
							.getDisplayMetrics().density + 0.5f);
					previewText.setPadding(0, 0, margin, margin);
					message = textInput.getText().toString().trim()
							.replace(" ", "");
					Log.w("log_tag", "Message " + message);
					// A single letter "a" becomes "aA1", and the transparent span over indices 1–2
					// leaves only 'a' visible. With a prefix, such as "/aA1" in mode 11, the span
					// moves to 2–3, so "/a" stays visible.
					if (message.length() == 1) {
						message = message.toLowerCase() + "A1";
						if (textMode == 11){
							message = "/" + message;
						}else if(textMode == 111){
							message = "<" + message;
						}else if(textMode == 1111){
							message = "?" + message;
						}else if(textMode == 11111){
							message = ">" + message;
						}
						spanText = new SpannableString(message);
						if(textMode == 1){
							spanText.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 1, 3,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}else{
							spanText.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 2, 4,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						
					} else if (message.length() == 2) {
						message = ("" + message.charAt(0)).toLowerCase() + ""
								+ ("" + message.charAt(1)).toUpperCase() + "1";
						if (textMode == 11){
							message = "/" + message;
						}else if (textMode == 111){
							message = "<" + message;
						}else if (textMode == 1111){
							message = "?" + message;
						}else if (textMode == 11111){
							message = ">" + message;
						}
						spanText = new SpannableString(message);
						if (textMode == 1) {
							spanText.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 2, 3,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else {
							spanText.setSpan(new ForegroundColorSpan(
									Color.TRANSPARENT), 3, 4,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					} else if (message.length() >= 3) {
						message = message.substring(0, 3);
						// the third letter is replaced by the character at the same position in symbols
						int index = letters.indexOf(Character.toLowerCase(message.charAt(2)));
						if (index >= 0) {
							message = ("" + message.charAt(0)).toLowerCase()
									+ ""
									+ ("" + message.charAt(1)).toUpperCase()
									+ ("" + symbols.charAt(index))
											.toLowerCase();
						}
					}
					// The three-character case reaches here with spanText still null, so this is
					// where its prefix is added. For one or two letters this prefixes message
					// again, but the already prefixed spanText is what gets shown.
					if (textMode == 11){
						message = "/" + message;
					}else if (textMode == 111){
						message = "<" + message;
					}else if (textMode == 1111){
						message = "?" + message;
					}else if (textMode == 11111){
						message = ">" + message;
					}

				}else if (textMode == 2 | textMode == 22 | textMode == 222 | textMode == 2222) {
						// Unlike mode 1, this family drops the padding. "ab" gives "aB" and "a"
						// gives "a". Mode 2222 takes '>' and there is no '?' prefix here.
						previewText.setPadding(0, 0, 0, 0);
						message = textInput.getText().toString().trim()
								.replace(" ", "");
						if (message.length() == 1) {
							message = "" + message.charAt(0);
							message = message.toLowerCase();
						} else if (message.length() >= 2) {
							String firstTwo = message.substring(0, 2);
							message = ("" + firstTwo.charAt(0)).toLowerCase()
									+ ("" + firstTwo.charAt(1)).toUpperCase();
						}

						if (textMode == 22) {
							message = "/" + message;
						} else if (textMode == 222) {
							message = "<" + message;
						} else if (textMode == 2222) {
							message = ">" + message;
						}
					}
				else {
					// Any other non-zero mode shows the trimmed text with all spaces removed.
					message = textInput.getText().toString().trim()
							.replace(" ", "");
					
				}
			}
		}
		if(spanText != null){
			previewText.setText(spanText);
		}else{
			previewText.setText(message);
		}

	}

	private void initTextViews() {
		textInput = (EditText) findViewById(R.id.etText);
		previewText = (TextView) findViewById(R.id.tvText);

		// Starts previewText with the same rounded 5dp padding that the mode-1 family applies.
		int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
		previewText.setPadding(0, 0, margin, margin);

		textInput.addTextChangedListener(new TextInputWatcher(this));

		captureFrame.setOnClickListener(new ToggleBottomViewListener(this));

		refreshImage = (ImageView) findViewById(R.id.imageViewRefresh);
		saveImage = (ImageView) findViewById(R.id.imageViewSave);
		stickerImage = (ImageView) findViewById(R.id.ivSticker);

		refreshImage.setOnClickListener(new ResetEditsListener(this));

		// The save icon shares SaveTabClickListener with the bottom bar's Save tab.
		saveImage.setOnClickListener(new SaveTabClickListener(this));

	}

	private TextView optionsLabel = null;
	private LinearLayout shapeLayout, backgroundLayout;
	private ThumbnailAdapter shapeAdapter = null;
	private RecyclerView shapeList = null, categoryList, backgroundList;
	private BackgroundAdapter backgroundAdapter;

	/**
	 * Builds the sticker panel from two horizontal strips. Picks in the colour strip go to
	 * ImageTintListener, and picks in the thumbnail strip go to ItemPickerCallback. shapeAdapter
	 * is kept in a field so that onActivityResult can refresh it.
	 */
	private void initTattooPicker() {
		tattooColorList = (RecyclerView) findViewById(R.id.tattooColorPicker);
		tattooColorList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		shapeLayout = (LinearLayout) findViewById(R.id.layRcylTatto);
		shapeList = (RecyclerView) findViewById(R.id.recycleTatto);
		shapeList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		shapeAdapter = new ThumbnailAdapter(this, "shape",
				85, 8, new ItemPickerCallback(this));
		shapeList.setAdapter(shapeAdapter);

		optionsLabel = (TextView) findViewById(R.id.txtOptions);

		optionsLabel.setOnClickListener(new EmptyClickListener(this));

		ColorAdapter tattooColorAdapter = new ColorAdapter(this);
		tattooColorAdapter.setOnColorSelectedListener(new ImageTintListener(this));
		findViewById(R.id.ivCCTattoo).setOnClickListener(new ImageRefreshClickListener(this));
		tattooColorList.setAdapter(tattooColorAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// InAppActivity sets RESULT_OK after a purchase. All four adapters exist once initViews
		// has run, so they are non-null here after onCreate.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			categoryAdapter.notifyDataSetChanged();
			backgroundAdapter.notifyDataSetChanged();
			shapeAdapter.notifyDataSetChanged();
			fontAdapter.notifyDataSetChanged();
		}
	}

	private void initCategories() {
		ArrayList<Category> categories = new ArrayList<Category>();
		// The twelve categories are given as drawable prefix, length and free count, in the same
		// order loadBackgrounds takes those arguments.
		categories.add(new Category("bg1_", 12, 12));
		categories.add(new Category("bg2_", 15, 15));
		categories.add(new Category("bg3_", 11, 11));
		categories.add(new Category("bg4_", 21, 0));
		categories.add(new Category("bg5_", 18, 0));
		categories.add(new Category("bg6_", 26, 0));
		categories.add(new Category("bg7_", 13, 0));
		categories.add(new Category("bg8_", 12, 0));
		categories.add(new Category("bg9_", 23, 0));
		categories.add(new Category("bg10_", 10, 0));
		categories.add(new Category("bg11_", 11, 0));
		categories.add(new Category("bg12_", 10, 0));
		categoryList = (RecyclerView) findViewById(R.id.rvCategory);
		categoryList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		categoryAdapter = new CategoryAdapter(this, categories,
				new CategorySelectionListener(this));
		categoryList.setAdapter(categoryAdapter);
		// The first category is shown at once, with the same arguments as its list entry.
		loadBackgrounds("bg1_", 12, 12);
	}
	/**
	 * Called for each chosen category. Every call creates a new BackgroundAdapter and a new
	 * colour-strip adapter. Replacing the backgroundAdapter field means onActivityResult refreshes
	 * the list that is on screen.
	 */
	final void loadBackgrounds(String id, int length, int free) {
		backgroundLayout = (LinearLayout) findViewById(R.id.recycleContainer);
		backgroundList = (RecyclerView) findViewById(R.id.recycleProbs);
		bgColorList = (RecyclerView) findViewById(R.id.bgColorPicker);
		backgroundList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		backgroundAdapter = new BackgroundAdapter(this, id, length,
				free, new BackgroundSelectionListener(this));
		backgroundList.setAdapter(backgroundAdapter);

		findViewById(R.id.ivCCBG).setOnClickListener(new BackgroundTileClickListener(this));

		bgColorList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		ColorAdapter bgColorAdapter = new ColorAdapter(this);
		bgColorAdapter.setOnColorSelectedListener(new BackgroundTintListener(this));
		bgColorList.setAdapter(bgColorAdapter);
	}

	private RecyclerView bgColorList = null, tattooColorList = null,
			fontColorList = null, fontList;
	private LinearLayout fontLayout = null;
	private FontLoader fontLoader = null;
	private AppBarLayout appBar = null;

	private void initFonts() {
		fontLayout = (LinearLayout) findViewById(R.id.layRcylFont);
		fontColorList = (RecyclerView) findViewById(R.id.fontColorPicker);
		fontList = (RecyclerView) findViewById(R.id.recycleFonts);
		fontList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		fontColorList.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		ColorAdapter fontColorAdapter = new ColorAdapter(this);
		fontColorAdapter.setOnColorSelectedListener(new TextColorListener(this));
		findViewById(R.id.ivCCFont).setOnClickListener(new TextColorResetClickListener(this));
		fontColorList.setAdapter(fontColorAdapter);

		// Fonts initialize
		fontLoader = new FontLoader(getAssets());
		// The font at index 0 is applied straight away so that the preview matches the first entry
		// in the list.
		this.fontAdapter = new FontAdapter(this, fontLoader, 15);
		fontAdapter.setListener(new FontSelectionListener(this));
		this.fontList.setAdapter(fontAdapter);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				fontLoader.getFontPath(0));
		this.previewText.setTypeface(tf);
		this.textInput.setTag(1);
		this.textInput.setFilters(new InputFilter[] { letterFilter });
		// The text size is 15 plus the size progress in mode 0, and 100 plus it otherwise; for
		// example, progress 35 gives 135.
		if (textMode == 0) {
			this.previewText.setTextSize(15 + sizeSeekBar.getProgress());
		} else {
			this.previewText.setTextSize(100 + sizeSeekBar.getProgress());
		}

	}

	private void initPicker() {
		RecyclerView picker = (RecyclerView) findViewById(R.id.picker);
		picker.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));

		ColorAdapter pickerAdapter = new ColorAdapter(this);
		pickerAdapter
				.setOnColorSelectedListener(new ColorChangeListener(this));

		picker.setAdapter(pickerAdapter);
	}

	/**
	 * Holds the last id passed to selectTab.
	 */
	int selectedTab = 0;

	public void selectTab(int tabId) {
		selectedTab = tabId;
		// Each of the background, shape and text tabs shows its own panel and hides the other two.
		if (tabId == R.id.tab_bg) {
			backgroundLayout.setVisibility(View.VISIBLE);
			shapeLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.GONE);
		} else if (tabId == R.id.tab_shape) {
			backgroundLayout.setVisibility(View.GONE);
			shapeLayout.setVisibility(View.VISIBLE);
			fontLayout.setVisibility(View.GONE);
		} else if (tabId == R.id.tab_Text) {
			backgroundLayout.setVisibility(View.GONE);
			shapeLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.VISIBLE);
			// The text tab focuses the field and asks for the soft keyboard only when the field is
			// blank. The keyboard tab below always does both.
			if(textInput.getText().toString().trim().equals("")){
				textInput.setFocusable(true);
				textInput.requestFocus();
				InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		        lManager.showSoftInput(textInput ,InputMethodManager.SHOW_IMPLICIT);
		        textInput.setSelection(textInput.getText().length());
			}
		} else if (tabId == R.id.tab_keyboard) {
			
			textInput.setFocusable(true);
			textInput.requestFocus();

			backgroundLayout.setVisibility(View.GONE);
			shapeLayout.setVisibility(View.GONE);
			fontLayout.setVisibility(View.VISIBLE);
			textInput.setSelection(textInput.getText().length());

			InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        lManager.showSoftInput(textInput ,InputMethodManager.SHOW_IMPLICIT);
		
		} else if (tabId == R.id.tab_Save) {
			// The && check means isLoaded is never consulted while ads are off. When ads are on
			// but none has loaded, the image is saved at once.
			if (purchaseStore.isShowAds() && interstitialAd.isLoaded() ) {
				interstitialAd.show();
			} else {
				saveImage();
			}
		}
	}

	private void initBottomBar() {
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		findViewById(R.id.tab_keyboard).setOnClickListener(
				new KeyboardTabClickListener(this));
		findViewById(R.id.tab_Text)
				.setOnClickListener(new TextTabClickListener(this));
		findViewById(R.id.tab_shape).setOnClickListener(new ShapeTabClickListener(this));
		findViewById(R.id.tab_bg).setOnClickListener(new BackgroundTabClickListener(this));
		
		findViewById(R.id.tab_Save).setOnClickListener(new SaveTabClickListener(this));
	}

	private void initColorControls() {
		colorLayout = (LinearLayout) findViewById(R.id.colorLayout);
		// The colour layout starts hidden.
		colorLayout.setVisibility(View.GONE);

		cancelImage = (ImageView) findViewById(R.id.imageViewCancel);
		doneImage = (ImageView) findViewById(R.id.imageViewDone);
		alphaSeekBar = (SeekBar) findViewById(R.id.seekBar);
		alphaText = (TextView) findViewById(R.id.txtAlpha);

		
		cancelImage.setOnClickListener(new CancelColorListener(this));

		doneImage.setOnClickListener(new ApplyColorListener(this));

		// Both progress values are set before their listeners are attached, so neither listener
		// receives these starting values.
		sizeSeekBar.setProgress(35);
		sizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));

		alphaSeekBar.setProgress(255);
		alphaSeekBar
				.setOnSeekBarChangeListener(new AlphaSeekListener(this));

	}

	// Save the captured image and open it in ShowImageActivity
	final void saveImage() {
		// Builds a path such as .../Pictures/MonoGram/MG<current millis>.jpeg, so repeated saves
		// get different names.
		String root = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/" + Environment.DIRECTORY_PICTURES;
		root += "/MonoGram";
		File myDir = new File(root);
		// If the directory cannot be created, opening the stream throws. saveBitmap then returns
		// an empty path, and the user sees the toast.
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
		String fname = "MG" + System.currentTimeMillis() + ".jpeg";
		File file = new File(myDir, fname);
		// An empty path means nothing was written, so ShowImageActivity is opened only for a saved
		// file.
		if (saveAndNotify(file).isEmpty()) {
			Toast.makeText(this, "Monogram could not be saved", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, ShowImageActivity.class);
		intent.putExtra("IMAGE", file.getAbsolutePath());
		startActivity(intent);
	}

	/**
	 * notifyGallery runs even after a failed save, but its existence check makes it do nothing
	 * when the file was never written or has been deleted.
	 */
	public String saveAndNotify(File file) {
		Bitmap b = captureBitmap();
		String path = saveBitmap(file, b);
		notifyGallery(this, file);
		return path;
	}

	public static void notifyGallery(Context context, File file) {
		if (file == null || !file.exists()) {
			Log.e("tag", "notifySystemGallery: the file do not exist.");
			return;
		}
		// A null MIME-type array lets the scanner infer the type, and a null callback means
		// completion is not reported.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
	}

	/**
	 * Writes a JPEG at quality 100. It returns the file's absolute path on success, and an empty
	 * string when the bitmap is null or writing throws.
	 */
	public static String saveBitmap(File file, Bitmap toSaveBmp) {
		String filePath = "";
		if (toSaveBmp == null) {
			Log.e("tag", "saveImageToGallery: the bitmap is null");
			return "";
		} else {
			try {
				FileOutputStream fos = new FileOutputStream(file);
				toSaveBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A part-written file is not kept as a saved monogram.
				file.delete();
				return "";
			}
			Log.e("tag", "saveImageToGallery: the path of bmp is "
					+ file.getAbsolutePath());
			filePath = file.getAbsolutePath();
		}
		return filePath;
	}

	/**
	 * Returns captureFrame's cached rendering, which is reused until the cache is destroyed. A
	 * null result is reported by saveBitmap as a failure.
	 */
	public Bitmap captureBitmap() {
		captureFrame.setDrawingCacheEnabled(true);
		return captureFrame.getDrawingCache();
	}

	/**
	 * Resolves the drawable by resource name, for example "bg1_1", and tiles it in both directions
	 * behind mainImage. Destroying the drawing cache makes the next capture render the new
	 * background instead of an old snapshot.
	 */
	public void setBackground(String backgroundId) {
		this.backgroundId = backgroundId;
		Bitmap preload = BitmapFactory.decodeResource(getResources(),
				getResources().getIdentifier(backgroundId, "drawable",
						getPackageName()));
		BitmapDrawable bDraw = new BitmapDrawable(getResources(), preload);
		bDraw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		this.mainImage.setBackgroundDrawable(bDraw);
		captureFrame.destroyDrawingCache();
	}

	final void setSticker(String shape) {
		// Records the chosen resource name, then shows that drawable in stickerImage.
		shapeId = shape;
		Drawable sticker = ContextCompat.getDrawable(getApplicationContext(),
				getResources().getIdentifier(shape, "drawable",
						getPackageName()));
		stickerImage.setImageDrawable(sticker);
	}

}
