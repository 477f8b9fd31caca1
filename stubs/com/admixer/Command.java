/*
 * Stand-in for the AdMixer SDK's command (ad mediation service; not rebuilt): a piece of work
 * whose result code and data reach a listener when it completes.
 */
package com.admixer;

public abstract class Command {

	public interface OnCommandCompletedListener {
		void onCommandCompleted(Command command);
	}

	public int resultCode;
	public String resultMessage;
	protected OnCommandCompletedListener listener;

	public void setOnCommandCompletedListener(OnCommandCompletedListener listener) {
		this.listener = listener;
	}

	public int getResultCode() {
		return resultCode;
	}

	public Object getResultData() {
		return resultMessage;
	}

	public abstract void execute();

	public abstract void cancel();
}
