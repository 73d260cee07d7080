package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ChatAdapter;
import unnamed.ChatMessage;
import unnamed.ChatSendClickListener;
import unnamed.CloseResultListener;
import unnamed.DismissDialogListener4;
import unnamed.FinishResultListener;
import unnamed.HistoryLoadTask;
import unnamed.HistoryScrollListener;
import unnamed.HistoryUpdater;
import unnamed.MessageHistoryInfo;
import unnamed.NoOpClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 消息历史列表 (240): the conversation with one user ("&toUID=8" in the action's parameters), 10
 * messages a page, the newest at the bottom; scrolling to the top, or the top row, loads older
 * pages. A box at the bottom sends a message. A message about a goods item opens a panel with the
 * item. Leaving the screen answers result 60235, so the message list reloads.
 */
public class WeShopMessageHistroyListView extends FrameLayout {

	/** The user this conversation is with. */
	public static final class ChatTarget {
		public final long targetId;

		ChatTarget(long targetId) {
			this.targetId = targetId;
		}
	}

	/** The text box at the bottom. */
	public static final class InputBar {
		private final EditText edit;

		InputBar(EditText edit) {
			this.edit = edit;
		}

		public String getMessage() {
			return edit.getText().toString();
		}

		public void setMessage(String message) {
			edit.setText(message);
		}
	}

	/** The list's adapter, once a message is shown. */
	public ChatAdapter adapter;

	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private MessageHistoryInfo historyResult;
	private ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	private ArrayList products;
	private ChatTarget chatTarget = new ChatTarget(0);
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	/** Time of the oldest message shown; the next older page is compared with it. */
	private String lastTime = "";
	/** Time of the newest message; a sent message is compared with it. */
	private String lastMessageTime = "";

	private ListView listView;
	private InputBar inputBar;
	private LinearLayout productPanel;
	private ImageView productImage;
	private TextView productName;
	private TextView productPrice;
	private ImageView arrowView;
	private View closeButton;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_history, this);
		listView = (ListView) findViewById(R.id.rs_chat_list);
		inputBar = new InputBar((EditText) findViewById(R.id.rs_chat_input));
		productPanel = (LinearLayout) findViewById(R.id.rs_chat_product_panel);
		productImage = (ImageView) findViewById(R.id.rs_chat_product_image);
		productName = (TextView) findViewById(R.id.rs_chat_product_name);
		productPrice = (TextView) findViewById(R.id.rs_chat_product_price);
		arrowView = (ImageView) findViewById(R.id.rs_chat_product_arrow);
		closeButton = findViewById(R.id.rs_chat_product_close);
	}

	public final void init(BaseActivity activity, MessageHistoryInfo info, ActionItem item) {
		this.activity = activity;
		actionItem = item.copy();
		chatTarget = new ChatTarget(targetOf(actionItem.actionParam));
		// The contact's name when the action carries it (a row of the message list).
		String title = actionItem.title == null || actionItem.title.equals("") ? activity.getString(R.string.message)
				: actionItem.title;
		activity.showHeaderAndList(title, null);
		findViewById(R.id.rs_chat_send).setOnClickListener(new ChatSendClickListener(this));
		productPanel.setOnClickListener(new NoOpClickListener(this));
		listView.setOnScrollListener(new HistoryScrollListener(this));
		activity.setKeyDownListener(new CloseResultListener(this));
		activity.setFinishListener(new FinishResultListener(this));
		if (info != null) {
			historyResult = info;
			products = info.products;
			page = 1;
			new HistoryUpdater(this).run();
		}
	}

	/** The user id in "&toUID=8"; 0 when there is none. */
	private static long targetOf(String params) {
		if (params != null) {
			for (String part : params.split("&")) {
				if (part.startsWith("toUID=")) {
					try {
						return Long.parseLong(part.substring(6));
					} catch (NumberFormatException e) {
						return 0;
					}
				}
			}
		}
		return 0;
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	public static ChatTarget getChatTarget(WeShopMessageHistroyListView view) {
		return view.chatTarget;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static MessageHistoryInfo getHistoryResult(WeShopMessageHistroyListView view) {
		return view.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView view, MessageHistoryInfo result) {
		view.historyResult = result;
		if (result.products != null) {
			view.products = result.products;
		}
	}

	/** Called on the loading thread: the page in historyResult is shown on the UI thread. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView view) {
		view.handler.post(new HistoryUpdater(view));
	}

	public static ArrayList<ChatMessage> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	/** The goods that messages of this conversation are about (ProductItem); null before known. */
	public static ArrayList getProducts(WeShopMessageHistroyListView view) {
		return view.products;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static InputBar getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	/** A new Runnable that loads the current page. */
	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return new HistoryLoadTask(view);
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageHistroyListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static String getLastMessageTime(WeShopMessageHistroyListView view) {
		return view.lastMessageTime;
	}

	public static void setLastMessageTime(WeShopMessageHistroyListView view, String time) {
		view.lastMessageTime = time;
	}

	public static LinearLayout getProductPanel(WeShopMessageHistroyListView view) {
		return view.productPanel;
	}

	public static ImageView getProductImage(WeShopMessageHistroyListView view) {
		return view.productImage;
	}

	public static TextView getProductName(WeShopMessageHistroyListView view) {
		return view.productName;
	}

	public static TextView getProductPrice(WeShopMessageHistroyListView view) {
		return view.productPrice;
	}

	public static ImageView getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	public static View getCloseButton(WeShopMessageHistroyListView view) {
		return view.closeButton;
	}

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogListener4(view)).show();
	}
}
