package unnamed;

/** Posted by StartUpLoader when no login is stored and AutoReg is set: registers at once. */
final class AutoRegRunnable implements Runnable {
	private StartUpLoader owner;

	AutoRegRunnable(StartUpLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		new RegisterTask(owner.activity).execute();
	}
}
