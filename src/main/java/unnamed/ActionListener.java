package unnamed;

/**
 * Told by BaseActivity when the activity resumes (BaseActivity.setResumeListener).
 */
public interface ActionListener {
	void onResume();
}
