package unnamed;

/**
 * Posted on the order cart's handler once the progress dialog shows; sends the submit on a worker
 * thread.
 */
final class CartSubmitStartTask implements Runnable {
    final CartSubmitClickListener clickListener;

    CartSubmitStartTask(CartSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        new Thread(new CartSubmitTask(this)).start();
    }
}
