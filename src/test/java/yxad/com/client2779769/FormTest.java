/*
 * Exercises the message form reached from the home's 在线留言 row with Robolectric against the stub
 * server: typed fields, choices, a picked file or camera picture, submitting and the server's
 * answers. openForm taps the row, checks the resulting intent carries the form's ActionData,
 * builds the form screen and drains the main looper. Tests then find fields by type and order
 * inside formlayout through views(). What was sent is read back from the server's FormSubmissions
 * list, copied under the data lock. setUp also stores the demo login string, which each submission
 * is expected to carry; the last test covers the album screen alone.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.nextScreenIntent;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;
import unnamed.ActionData;

/** The form (action 3) from the home's 在线留言: its fields, attachments and submit, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

	@Before
	public void setUp() throws Exception {
		// commit() writes the login synchronously, so it is stored before the first screen reads
		// it.
		startServer();
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void submitSendsTheFieldsAndTheChosenFile() throws Exception {
		// The file lives on external storage so the file list can walk down to it.
		File note = new File(Environment.getExternalStorageDirectory(), "note.txt");
		note.getParentFile().mkdirs();
		Files.write(note.toPath(), "hello form".getBytes(StandardCharsets.UTF_8));

		BaseActivity form = openForm().get();
		assertEquals("在线留言", form.titleView.getText().toString());
		List<EditText> edits = views(form, EditText.class);
		// Edit order in the form: name, phone, message.
		assertEquals(3, edits.size()); // 姓名, 联系电话, 留言内容
		edits.get(0).setText("张三");
		edits.get(2).setText("请尽快联系我");
		List<Spinner> choices = views(form, Spinner.class); // 留言类型, 所在省份, 所在城市
		// Type position 1 is sent as Kind "2"; the first check box sends Topics "cp".
		choices.get(0).setSelection(1);
		views(form, CheckBox.class).get(0).setChecked(true);
		// The city's options come from the server for the province chosen before it.
		assertTrue(waitFor(() -> "广州".equals(choices.get(2).getItemAtPosition(0)), 5000));
		choices.get(1).setSelection(1);
		assertTrue(waitFor(() -> "杭州".equals(choices.get(2).getItemAtPosition(0)), 5000));

		// The file list starts at the root; walk down to the file and confirm it.
		button(form, "选择附件").performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
		// The file list is started for result with request code 3 and opens at the root.
		assertEquals(3, pick.requestCode);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
		assertEquals("/", files.titleView.getText().toString());
		pickFile(files, note);
		// Feeding the list's result back adds the file as an attachment row.
		shadowOf(form).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertTrue(StartTest.screenTexts(form.getWindow().getDecorView()).contains("note.txt"));

		button(form, "提交").performClick();
		AlertDialog answer = waitForDialog();
		// The server's answer counts the files it received.
		assertEquals("提交成功，收到附件1个", shadowOf(answer).getMessage().toString());

		Map<String, Object> sent = submissions().get(0);
		assertEquals(DEMO_LOGIN, sent.get("LoginStr"));
		// The server stores whole numbers as Long, hence 4L.
		assertEquals(4L, sent.get("ActionID"));
		Map<String, Object> fields = (Map<String, Object>) sent.get("Fields");
		assertEquals("张三", fields.get("Name"));
		assertEquals("请尽快联系我", fields.get("Content"));
		assertEquals("2", fields.get("Kind"));
		assertEquals("cp", fields.get("Topics"));
		assertEquals("zj", fields.get("Province"));
		assertEquals("hz", fields.get("City"));
		// Phone was left blank, so the form leaves it out.
		assertFalse("an empty field is not sent", fields.containsKey("Phone"));
		Map<String, Object> file = (Map<String, Object>) ((List<Object>) sent.get("Files")).get(0);
		assertEquals("File", file.get("Key"));
		assertEquals("note.txt", file.get("FileName"));
		// Size is the file's byte count: 10 for "hello form".
		assertEquals(note.length(), file.get("Size"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void eachCheckGroupSendsItsOwnChoice() {
		synchronized (StubServer.data()) {
			// A one-option check group "Ways" is inserted at attachment index 4, giving the boxes
			// 产品, 服务, then 电话.
			Map<String, Object> form = (Map<String, Object>) ((List<Object>) StubServer.data().get("Forms")).get(0);
			((List<Object>) form.get("Attachments")).add(4, StubServer.map("Key", "Ways", "Title", "联系方式", "Type", 4,
					"Options", List.of(StubServer.map("Text", "电话", "Value", "tel"))));
		}
		BaseActivity form = openForm().get();
		List<EditText> edits = views(form, EditText.class);
		edits.get(0).setText("张三");
		edits.get(2).setText("请来电");
		List<CheckBox> boxes = views(form, CheckBox.class); // 产品, 服务, 电话
		boxes.get(0).setChecked(true);
		// Checking one box in each group sends each group's value under its own key.
		boxes.get(2).setChecked(true);
		button(form, "提交").performClick();
		waitForDialog();
		Map<String, Object> fields = (Map<String, Object>) submissions().get(0).get("Fields");
		assertEquals("cp", fields.get("Topics"));
		assertEquals("tel", fields.get("Ways"));
	}

	@Test
	public void emptyRequiredFieldGetsTheServersWarning() {
		BaseActivity form = openForm().get();
		views(form, EditText.class).get(0).setText("张三");
		button(form, "提交").performClick();
		AlertDialog answer = waitForDialog();
		// The message field is required and empty, so the server answers with a warning and
		// records nothing.
		assertEquals("留言内容不能为空", shadowOf(answer).getMessage().toString());
		assertTrue(submissions().isEmpty());
	}

	@Test
	public void typedFieldsStayAcrossARotation() {
		ActivityController<BaseActivity> controller = openForm();
		views(controller.get(), EditText.class).get(0).setText("李四");
		views(controller.get(), EditText.class).get(2).setText("旋转前的内容");
		views(controller.get(), Spinner.class).get(0).setSelection(2);

		// recreate() rebuilds the screen as a rotation would; idling lets its restore finish.
		controller.recreate();
		shadowOf(getMainLooper()).idle();
		List<EditText> edits = views(controller.get(), EditText.class);
		assertEquals("李四", edits.get(0).getText().toString());
		// Phone was never typed and stays empty, while name, message and type choice survive.
		assertEquals("", edits.get(1).getText().toString());
		assertEquals("旋转前的内容", edits.get(2).getText().toString());
		assertEquals(2, views(controller.get(), Spinner.class).get(0).getSelectedItemPosition());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void cameraPictureIsUploadedWithTheForm() throws Exception {
		// The camera path needs mounted storage, set before the form opens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity form = openForm().get();
		views(form, EditText.class).get(0).setText("王五");
		views(form, EditText.class).get(2).setText("见图片");

		View picker = form.findViewById(R.id.selectimglayout);
		picker.performClick();
		ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		// Request code 1 is the camera; the file list uses 3.
		assertEquals(1, camera.requestCode);
		// The camera writes its picture into the file it was given.
		File photo = new File(((Uri) camera.intent.getParcelableExtra("output")).getPath());
		// Seven bytes stand for the picture the camera would write into the output file.
		Files.write(photo.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7});
		// RESULT_OK with null data is enough, since the picture is read from the file given to the
		// camera.
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// With a picture taken, the picker is hidden and the upload block shown.
		assertEquals(View.GONE, picker.getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.uploadimglayout).getVisibility());

		button(form, "提交").performClick();
		assertEquals("提交成功，收到附件1个", shadowOf(waitForDialog()).getMessage().toString());
		Map<String, Object> file = (Map<String, Object>) ((List<Object>) submissions().get(0).get("Files")).get(0);
		assertEquals("Photo", file.get("Key"));
		assertEquals("camera.jpg", file.get("FileName"));
		assertEquals("image/jpeg", file.get("ContentType"));
		// Sent under key Photo as camera.jpg, image/jpeg, with the seven bytes written above.
		assertEquals(7L, file.get("Size"));
	}

	@Test
	public void cameraNeedsTheStorageCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		BaseActivity form = openForm().get();
		form.findViewById(R.id.selectimglayout).performClick();
		// With storage unmounted the tap starts nothing and only warns.
		assertNull("no camera", shadowOf(form).getNextStartedActivity());
		// The warning ends with the storage state.
		assertEquals(form.getString(R.string.warnstring2) + Environment.MEDIA_UNMOUNTED,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void shortMessageModelCutsAt140AndSendsWithTheFirstAction() {
		// The server's own call: it hands out the form in layout model 1, one text to send.
		synchronized (StubServer.data()) {
			Map<String, Object> form = (Map<String, Object>) ((List<Object>) StubServer.data().get("Forms")).get(0);
			// Layout model 1 shows one text box with a counter and a send button, not the field
			// list.
			form.put("LayoutType", 1);
			form.put("Attachments", new ArrayList<Object>(List.of(StubServer.map("Key", "Content", "Title", "留言内容", "Type", 1L, "Required", true))));
		}
		BaseActivity form = openForm().get();
		EditText text = (EditText) form.findViewById(R.id.action_model_text);
		TextView count = (TextView) form.findViewById(R.id.action_model_textnum);
		assertEquals("0/140", count.getText().toString());
		text.setText("好".repeat(150));
		// 150 characters typed, 140 kept: the box caps the text and the counter turns red at the
		// limit.
		assertEquals(140, text.getText().length());
		assertEquals("140/140", count.getText().toString());
		assertEquals(Color.RED, count.getCurrentTextColor());

		Button send = (Button) form.findViewById(R.id.action_model_send);
		assertEquals("提交", send.getText().toString());
		send.performClick();
		// With no attachment the answer has no file count.
		assertEquals("提交成功", shadowOf(waitForDialog()).getMessage().toString());
		assertEquals("好".repeat(140), ((Map<String, Object>) submissions().get(0).get("Fields")).get("Content"));
	}

	@Test
	public void missingFormShowsTheServersMessage() {
		synchronized (StubServer.data()) {
			// Without forms the server answers with a message, and home opens no form screen.
			StubServer.data().remove("Forms");
		}
		main home = tapHome();
		assertEquals("表单不存在或已删除", shadowOf(waitForDialog()).getMessage().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void albumCountsThePicturesAndATapClosesIt() {
		// As the goods detail opens it: every picture of the item.
		String picture = "http://127.0.0.1:18080/utility/ImageShow.ashx?U=6";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
				.putExtra("isExtends", true).putExtra("piclist", new String[] {picture, picture, picture});
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		TextView number = (TextView) album.findViewById(R.id.number);
		assertEquals("1/3", number.getText().toString());
		Gallery gallery = (Gallery) album.findViewById(R.id.bigpic);
		assertEquals(3, gallery.getAdapter().getCount());
		// Selecting position 2 moves the counter from 1/3 to 3/3.
		gallery.setSelection(2);
		assertTrue(waitFor(() -> "3/3".equals(number.getText().toString()), 5000));

		// A swipe keeps the album open; a tap closes it.
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A 60 px horizontal move counts as a swipe and leaves the album open.
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 160, 100, 0));
		assertFalse(album.isFinishing());
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A 2 px by 1 px move counts as a tap and finishes the album.
		album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 102, 101, 0));
		assertTrue(album.isFinishing());
	}

	// ---- helpers ----

	/** Starts main, taps 在线留言 and opens the form screen that its load asks for. */
	private static ActivityController<BaseActivity> openForm() {
		// Loading the form happens behind the home tap; the screen intent carries it as
		// ApiFormShowList.
		Intent next = nextScreenIntent(tapHome());
		assertNotNull(next.getSerializableExtra("ApiFormShowList"));
		assertTrue(next.getSerializableExtra("ApiFormShowList") instanceof ActionData);
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, next).setup();
		// Idling after setup lets the form lay out its fields before tests look them up.
		shadowOf(getMainLooper()).idle();
		return controller;
	}

	private static main tapHome() {
		main home = home();
		tapHomeRow(home, "在线留言");
		return home;
	}

	/** Clicks the file list's rows from the root down to the file, then confirms it. */
	private static void pickFile(FileListActivity files, File file) {
		String path = file.getAbsolutePath();
		// from starts past the leading slash, so each step is the path prefix up to the next
		// slash. For /a/b/note.txt the steps are /a, /a/b, then the whole path.
		int from = 1;
		while (true) {
			int slash = path.indexOf('/', from);
			String step = slash < 0 ? path : path.substring(0, slash);
			int row = FileListActivity.getPaths(files).indexOf(step);
			// Row 0 never counts as the step's row, so a match must be past the first row.
			assertTrue(step + " listed", row > 0);
			files.listView.getAdapter().getView(row, null, files.listView).performClick();
			if (slash < 0) {
				break;
			}
			// After each folder click the title shows the folder opened.
			assertEquals(step, files.titleView.getText().toString());
			from = slash + 1;
		}
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(files.getString(R.string.warnstring4), shadowOf(confirm).getMessage().toString());
		// Confirming finishes the list with RESULT_OK, which the caller feeds back to the form.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(files.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
	}

	/**
	 * The first button with this text wins; none throws an AssertionError.
	 */
	private static Button button(Activity activity, String text) {
		for (Button button : views(activity, Button.class)) {
			if (text.equals(button.getText().toString())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The form's views of the type, in order. */
	private static <T extends View> List<T> views(Activity activity, Class<T> type) {
		// The search is limited to formlayout, so buttons and fields outside the form are not
		// counted.
		return Screens.views(activity.findViewById(R.id.formlayout), type);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> submissions() {
		synchronized (StubServer.data()) {
			Object list = StubServer.data().get("FormSubmissions");
			// A copy is returned so later server writes cannot change what a test asserts; no
			// submissions gives an empty list.
			return list == null ? new ArrayList<Map<String, Object>>() : new ArrayList<Map<String, Object>>((List<Map<String, Object>>) list);
		}
	}
}
