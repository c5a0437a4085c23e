package ch.fendenix.lib.update;

/**
 * An listener interface to show the progress of the update.
 */
public interface IProgressListener {

	/**
	 * Indicates that the update is busy doing something. The given resource doesn't
	 * need to be shown in an application.
	 * 
	 * @param resource the resource that is currently busy. The resource could be null.   
	 */
	public void updateProgress(String resource);
	
	/**
	 * Indicates the progress of the update. This progress is measured in a 0-100 percent progress.
	 * 
	 * @param percent the percentage of the progress (always between 0-100%)
	 */
	public void updateProgress(int percent);

	/**
	 * Indicates that the update is finished.
	 */
	public void updateFinished();
	
	/**
	 * Indicates that the update is cancelled.
	 */
	public void updateCancelled();
}
