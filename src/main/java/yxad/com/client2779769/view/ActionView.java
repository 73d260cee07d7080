/*
 * Builds a form screen from an ActionData and sends its values with a chosen action. init either
 * builds the form at once or shows a loading dialog and runs ActionLoadRunnable on a new thread;
 * the form itself is put together on the handler's thread by posting ActionButtonsBuilder.
 * addAttachView, addFieldViews and buildCustomLayout create the controls and record each text or
 * choice input in bindings, and performAction walks those bindings to build a URL-encoded query
 * string, adds the checked values and any picked picture or file as UploadFile entries, and hands
 * it all to ActionDispatcher. Camera and file-list results arrive in handleActivityResult, which
 * sets the URIs that performAction reads; the static accessors let the helper listener classes
 * read and change this shared state.
 */
package yxad.com.client2779769.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionButtonsBuilder;
import unnamed.ActionData;
import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionFirstItemClickListener;
import unnamed.ActionItem;
import unnamed.ActionLoadRunnable;
import unnamed.ActionResultHandler;
import unnamed.ActionViewCallback;
import unnamed.ActionViewStateSaver;
import unnamed.AddressApiResult;
import unnamed.AttachCheckedListener;
import unnamed.AttachEntry;
import unnamed.CameraClickListener;
import unnamed.CatalogOption;
import unnamed.CatalogSelector;
import unnamed.CatalogSpinnerListener;
import unnamed.CharacterCountWatcher;
import unnamed.CheckBoxItemView;
import unnamed.CheckTag;
import unnamed.ClearAttachClickListener;
import unnamed.ClearImageClickListener;
import unnamed.FileListClickListener;
import unnamed.ImagePreviewClickListener;
import unnamed.KeyValuePair;
import unnamed.LoadingDialog;
import unnamed.NoOpEditorListener;
import unnamed.TextSendView;
import unnamed.UploadFile;
import unnamed.UploadImageView;
import unnamed.ViewBinding;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 表单提交 (action 3): a form built from the server's ActionData. Each item becomes an input,
 * choice, check boxes, picture or upload control; the form's actions become buttons that send
 * the filled-in values (and the chosen picture or file) with the action.
 */
public class ActionView extends LinearLayout {
	/**
	 * Created when the view is constructed, so runnables posted to it (see showActionViews) run on
	 * that thread's looper, normally the UI thread.
	 */
	public Handler handler = new Handler();

	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionData actionData;
	private LoadingDialog progressDialog;
	private ActionLoadRunnable loadRunnable;
	private boolean loaded = false;
	private LinearLayout contentLayout;

	/** The input views and the items they fill. */
	private ArrayList bindings = new ArrayList();
	/** Values of the check box items, "a,b," per key. */
	private ArrayList selectedValues = new ArrayList();
	/**
	 * The choice control most recently added by addAttachView; the next choice with a non-empty
	 * catalogId listens to this one, so choices chain in the order they appear.
	 */
	private CatalogSelector lastSelector;

	// the picture and the file chosen for upload
	private Uri imageUri;
	/**
	 * Set from a file-list result (request 3); performAction uploads it as
	 * application/octet-stream under attachEntry's key.
	 */
	private Uri attachUri;
	/**
	 * addFieldViews gives a control only to the first upload-picture entry and the first
	 * upload-file entry, because it checks these for null; later entries of the same type get
	 * nothing.
	 */
	private AttachEntry imageEntry;
	private AttachEntry attachEntry;
	/**
	 * The picker is shown until a photo arrives; handleActivityResult then hides it and shows the
	 * preview.
	 */
	private View imagePicker;
	private View imagePreview;
	private ImageView imagePreviewView;
	private AttachHolder attachHolder;

	// a result that came back before the form was built
	private boolean resultPending = false;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	/** The row that shows the chosen file. */
	public static final class AttachHolder {
		/**
		 * Hidden until a file is picked; handleActivityResult makes it visible.
		 */
		public View container;
		public ImageView thumb;
		public TextView name;
	}

	public ActionView(Context context) {
		super(context);
		inflate(context, R.layout.action_view, this);
		// formlayout is the container that addFieldViews appends the upload controls to.
		contentLayout = (LinearLayout) findViewById(R.id.formlayout);
	}

	/** Builds the form from data, or loads it when data is null. */
	public final void init(BaseActivity activity, ActionItem item, ActionData data, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.actionData = data;
		// The dialog and runnable are created before the branch because the loading path needs
		// both; the save-state and result listeners are registered in both cases.
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new ActionLoadRunnable(this);
		activity.setSaveStateListener(new ActionViewStateSaver(this));
		activity.setActivityResultListener(new ActionResultHandler(this));
		// With data in hand the form is built at once and a resume listener tied to that data is
		// set; otherwise the dialog stays up while ActionLoadRunnable loads on a background
		// thread.
		if (data != null) {
			activity.setResumeListener(new ActionViewCallback(this, data));
			showActionViews(this);
		} else {
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	/** Builds the form on the UI thread. */
	public static void showActionViews(ActionView view) {
		// Posting means the build runs on the handler's thread whichever thread calls this, and
		// only after the current message has finished.
		view.handler.post(new ActionButtonsBuilder(view));
	}

	/** Adds the view of one form item to layout. */
	public static void addAttachView(ActionView view, LinearLayout layout, AttachEntry entry, int index) {
		Context c = view.activity;
		// Upload entries get no view here; addFieldViews appends them to contentLayout instead.
		if (entry.type == AttachEntry.TYPE_UPLOAD_IMAGE || entry.type == AttachEntry.TYPE_UPLOAD_FILE) {
			return; // added by addFieldViews
		}
		// A title row is added only for a non-empty title; for a picture entry, tapping the title
		// opens the same preview as tapping the picture.
		if (!entry.title.equals("")) {
			TextView title = new TextView(c);
			title.setText(entry.title);
			title.setTextColor(view.getResources().getColor(R.color.listtitlecolor));
			title.setPadding(0, 12, 0, 4);
			if (entry.type == AttachEntry.TYPE_IMAGE) {
				title.setOnClickListener(new ImagePreviewClickListener(view, entry));
			}
			layout.addView(title);
		}
		switch (entry.type) {
		case AttachEntry.TYPE_TEXT:
		case AttachEntry.TYPE_MULTILINE:
		case AttachEntry.TYPE_PASSWORD: {
			EditText edit = new EditText(c);
			edit.setText(entry.value);
			// A multiline entry gets at least three lines, while text and password entries are
			// single-line; a password entry also masks what is typed.
			if (entry.type == AttachEntry.TYPE_MULTILINE) {
				edit.setMinLines(3);
			} else {
				edit.setSingleLine(true);
			}
			if (entry.type == AttachEntry.TYPE_PASSWORD) {
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			edit.setOnEditorActionListener(new NoOpEditorListener(view));
			layout.addView(edit);
			// Only bound views are read by performAction and refilled by restoreState; the binding
			// ties the input to the key it is sent under.
			view.bindings.add(new ViewBinding(edit, entry));
			break;
		}
		case AttachEntry.TYPE_SELECT: {
			Spinner spinner = new Spinner(c);
			CatalogSelector selector = new CatalogSelector(entry, spinner);
			ArrayList texts = new ArrayList();
			for (Object o : selector.options) {
				texts.add(((CatalogOption) o).text);
			}
			// The spinner shows each option's text in order; performAction turns the selected
			// position back into a value by indexing binding.item.options, not this list.
			ArrayAdapter adapter = new ArrayAdapter(c, R.layout.simplespinner_item, texts);
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			// a choice with a catalogue takes its options from the choice before it
			if (!entry.catalogId.equals("") && view.lastSelector != null) {
				((Spinner) view.lastSelector.inputView).setOnItemSelectedListener(
						new CatalogSpinnerListener(view, selector, view.lastSelector));
			}
			// Set after the hookup so each link runs from the previous choice to this one: for
			// choices A, B and C where B and C have a catalogue, A's spinner drives B and B's
			// drives C.
			view.lastSelector = selector;
			layout.addView(spinner);
			view.bindings.add(new ViewBinding(spinner, entry));
			break;
		}
		// Check boxes are not added to bindings; their values reach performAction only through
		// selectedValues, and each box keeps its option value in a CheckTag.
		case AttachEntry.TYPE_CHECK: {
			for (Object o : entry.options) {
				CatalogOption option = (CatalogOption) o;
				CheckBoxItemView item = new CheckBoxItemView(view, c);
				item.checkBox.setText(option.text);
				item.checkBox.setTag(new CheckTag(option.value));
				item.checkBox.setOnCheckedChangeListener(new AttachCheckedListener(view, entry));
				layout.addView(item);
			}
			break;
		}
		case AttachEntry.TYPE_IMAGE: {
			ImageView image = new ImageView(c);
			// A square a third of the screen wide, e.g. 360 by 360 pixels on a 1080-pixel-wide
			// screen.
			int size = view.activity.screenWidth / 3;
			image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.activity.resourceLoader.loadImage(view.activity, entry.sourceId, image,
					view.activity.iconBitmap, size, size, null, 0);
			image.setOnClickListener(new ImagePreviewClickListener(view, entry));
			layout.addView(image);
			break;
		}
		// Any other type shows its value as read-only text; it is not bound, so nothing is sent
		// for it.
		default: {
			TextView text = new TextView(c);
			text.setText(entry.value);
			layout.addView(text);
			break;
		}
		}
	}

	/** Adds the picture and file upload controls of the form. */
	public static void addFieldViews(ActionView view) {
		for (Object o : view.actionData.attachments) {
			AttachEntry entry = (AttachEntry) o;
			if (entry.type == AttachEntry.TYPE_UPLOAD_IMAGE && view.imageEntry == null) {
				view.imageEntry = entry;
				UploadImageView upload = new UploadImageView(view, view.activity);
				upload.selectLayout.setOnClickListener(new CameraClickListener(view));
				upload.deleteButton.setOnClickListener(new ClearImageClickListener(view));
				// The preview part stays hidden until a photo comes back from the camera.
				upload.uploadLayout.setVisibility(View.GONE);
				view.imagePicker = upload.selectLayout;
				view.imagePreview = upload.uploadLayout;
				view.imagePreviewView = upload.imageView;
				view.contentLayout.addView(upload);
			} else if (entry.type == AttachEntry.TYPE_UPLOAD_FILE && view.attachEntry == null) {
				view.attachEntry = entry;
				Button choose = new Button(view.activity);
				// An upload-file entry with an empty title falls back to the selectfile string.
				choose.setText(entry.title.equals("") ? view.activity.getString(R.string.selectfile) : entry.title);
				choose.setOnClickListener(new FileListClickListener(view));
				view.contentLayout.addView(choose);
				AttachHolder holder = new AttachHolder();
				LinearLayout row = new LinearLayout(view.activity);
				row.setOrientation(HORIZONTAL);
				holder.container = row;
				holder.thumb = new ImageView(view.activity);
				holder.name = new TextView(view.activity);
				Button clear = new Button(view.activity);
				clear.setText(R.string.delete);
				clear.setOnClickListener(new ClearAttachClickListener(view));
				// The thumbnail is 64 by 64 pixels, the name takes the remaining width through
				// weight 1, and the delete button sits at the end.
				row.addView(holder.thumb, new LinearLayout.LayoutParams(64, 64));
				row.addView(holder.name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				row.addView(clear);
				row.setVisibility(View.GONE);
				view.attachHolder = holder;
				view.contentLayout.addView(row);
			}
		}
	}

	/** Forms with their own layout: model 1 is a short text (140 characters) sent by the first action. */
	public static void buildCustomLayout(ActionView view, LinearLayout layout, ActionData data) {
		if (data.layoutType == 1) {
			TextSendView send = new TextSendView(view, view.activity);
			send.inputText.addTextChangedListener(new CharacterCountWatcher(view, send));
			// The counter starts at "0" followed by the sendnum string; CharacterCountWatcher is
			// attached to the same input.
			send.countText.setText("0" + view.getResources().getString(R.string.sendnum));
			// The send button gets the first action's title and click listener only when there is
			// at least one action.
			if (data.actions != null && data.actions.size() > 0) {
				send.sendButton.setText(data.actions.get(0).title);
				send.sendButton.setOnClickListener(new ActionFirstItemClickListener(view, data));
			}
			layout.addView(send);
			// Only the first text or multiline entry is bound to the input, and break stops the
			// loop there; other entries get no view from this method.
			for (Object o : data.attachments) {
				AttachEntry entry = (AttachEntry) o;
				if (entry.type == AttachEntry.TYPE_TEXT || entry.type == AttachEntry.TYPE_MULTILINE) {
					send.inputText.setText(entry.value);
					view.bindings.add(new ViewBinding(send.inputText, entry));
					break;
				}
			}
		}
		// Model 1 is the only layout model this app has (action_model_1); another shows no fields.
	}

	/**
	 * Sends the form with action: every input's value, the checked values, and the chosen picture
	 * and file as uploads.
	 */
	public static void performAction(ActionView view, Context context, ActionItem action, ArrayList attachments) {
		// Each pair is prefixed with '&', so the string starts with one: an input keyed name
		// holding "Tom Lee" adds "&name=Tom+Lee".
		StringBuilder params = new StringBuilder();
		// One try covers both loops, so an exception ends collection; whatever was appended by
		// then is still sent.
		try {
			for (Object o : view.bindings) {
				ViewBinding binding = (ViewBinding) o;
				String value = "";
				if (binding.view instanceof EditText) {
					value = ((EditText) binding.view).getText().toString();
				} else if (binding.view instanceof Spinner) {
					// A position outside the options, such as -1 when nothing is selected, sends
					// an empty value; views that are neither EditText nor Spinner also send "".
					int pos = ((Spinner) binding.view).getSelectedItemPosition();
					if (pos >= 0 && pos < binding.item.options.size()) {
						value = ((CatalogOption) binding.item.options.get(pos)).value;
					}
				}
				params.append('&').append(binding.item.key).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			for (Object o : view.selectedValues) {
				KeyValuePair pair = (KeyValuePair) o;
				// A single trailing comma is dropped, so "a,b," is sent as "a,b".
				String value = pair.value.endsWith(",") ? pair.value.substring(0, pair.value.length() - 1) : pair.value;
				params.append('&').append(pair.key).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A picture or file whose read fails is left out, and the action is still sent with the
		// rest.
		ArrayList uploads = new ArrayList();
		if (view.imageUri != null && view.imageEntry != null) {
			UploadFile f = readUpload(view, view.imageEntry.key, view.imageUri, "image/jpeg");
			if (f != null) {
				uploads.add(f);
			}
		}
		if (view.attachUri != null && view.attachEntry != null) {
			UploadFile f = readUpload(view, view.attachEntry.key, view.attachUri, "application/octet-stream");
			if (f != null) {
				uploads.add(f);
			}
		}
		// With nothing picked the array is empty (length 0).
		ActionDispatcher.runActionWithProgress(view.activity, action, params.toString(),
				(UploadFile[]) uploads.toArray(new UploadFile[0]), null);
	}

	private static UploadFile readUpload(ActionView view, String key, Uri uri, String contentType) {
		try {
			// file: URIs, such as the camera photo's path, are opened directly; any other scheme
			// goes through the content resolver.
			InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(new File(uri.getPath()))
					: view.activity.getContentResolver().openInputStream(uri);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// The whole content is copied into memory in 8 KB chunks until read returns -1.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			// The upload name is the last path segment, e.g. "camera.jpg" for the photo, or
			// "upload" when the URI has none.
			String name = uri.getLastPathSegment() == null ? "upload" : uri.getLastPathSegment();
			return new UploadFile(key, out.toByteArray(), name, contentType);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** After a rotation: each bound field gets back the value that ActionViewStateSaver kept under its key. */
	public static void restoreState(ActionView view) {
		// Without a saved bundle nothing is restored.
		Bundle saved = view.activity.savedState;
		if (saved == null) {
			return;
		}
		for (Object o : view.bindings) {
			ViewBinding binding = (ViewBinding) o;
			// Fields whose key was not saved keep their current value; check boxes, the picture
			// and the file are not restored here.
			if (!saved.containsKey(binding.item.key)) {
				continue;
			}
			if (binding.view instanceof EditText) {
				((EditText) binding.view).setText(saved.getString(binding.item.key));
			} else if (binding.view instanceof Spinner) {
				// A saved spinner position is applied only when it lies inside the spinner's
				// current item count.
				int pos = saved.getInt(binding.item.key);
				if (pos >= 0 && pos < ((Spinner) binding.view).getCount()) {
					((Spinner) binding.view).setSelection(pos);
				}
			}
		}
	}

	/** Results of the camera (1) and of the file list (3). */
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Request 1 counts only when the picture control was built.
		if (requestCode == 1 && imagePreview != null) {
			// The photo is read from a fixed path under the app's external files folder, not from
			// the result Intent.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/" + "camera.jpg");
			imageUri = Uri.fromFile(file);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes a quarter of the width and height, e.g. 2000 by 1500
			// becomes 500 by 375, for the preview only; the upload reads the full file through
			// imageUri.
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			imagePreviewView.setImageBitmap(bitmap);
			imagePicker.setVisibility(View.GONE);
			imagePreview.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && attachHolder != null && data != null && data.getData() != null) {
			attachUri = data.getData();
			attachHolder.name.setText(attachUri.getLastPathSegment());
			attachHolder.thumb.setImageResource(R.drawable.icon_file);
			attachHolder.container.setVisibility(View.VISIBLE);
		}
	}

	/** A failed load: the status's actions, a retry unless hidden, and close. */
	public final void showResultDialog(AddressApiResult result) {
		// One entry per action, one for retry unless finished, and one for close: two actions on
		// an unfinished result give four entries, two actions on a finished one give three.
		int count = result.actions.size() + (result.finished ? 0 : 1) + 1;
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.finished) {
			items[result.actions.size()] = activity.getString(R.string.retry);
		}
		items[count - 1] = activity.getString(R.string.close);
		// The listener gets the same items array so it can work out which entry was tapped.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ActionDialogClickListener(this, result, items)).show();
	}

	/**
	 * Static accessors let the helper classes read and set this view's private state; each setter
	 * returns the value it stores.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionData getActionData(ActionView view) {
		return view.actionData;
	}

	public static ActionData setActionData(ActionView view, ActionData data) {
		view.actionData = data;
		return data;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static ActionLoadRunnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static boolean setLoaded(ActionView view, boolean loaded) {
		view.loaded = loaded;
		return loaded;
	}

	public static LinearLayout getContentLayout(ActionView view) {
		return view.contentLayout;
	}

	public static ArrayList getBindings(ActionView view) {
		return view.bindings;
	}

	public static ArrayList getSelectedValues(ActionView view) {
		return view.selectedValues;
	}

	public static Uri setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
		return uri;
	}

	public static Uri setAttachUri(ActionView view, Uri uri) {
		view.attachUri = uri;
		return uri;
	}

	public static View getImagePicker(ActionView view) {
		return view.imagePicker;
	}

	public static View getImagePreview(ActionView view) {
		return view.imagePreview;
	}

	public static AttachHolder getAttachHolder(ActionView view) {
		return view.attachHolder;
	}

	public static boolean isResultPending(ActionView view) {
		return view.resultPending;
	}

	public static boolean setResultPending(ActionView view, boolean pending) {
		view.resultPending = pending;
		return pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static int setPendingRequestCode(ActionView view, int code) {
		view.pendingRequestCode = code;
		return code;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static int setPendingResultCode(ActionView view, int code) {
		view.pendingResultCode = code;
		return code;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static Intent setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
		return data;
	}
}
