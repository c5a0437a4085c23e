package ch.fendenix.lib.update;

import ch.fendenix.lib.update.exception.CommunicationException;
import ch.fendenix.lib.update.exception.UpdateFailureException;
import ch.fendenix.lib.update.type.DownloadItem;
import ch.fendenix.lib.update.type.DownloadItemList;
import ch.fendenix.lib.update.type.ProxyConfig;
import ch.fendenix.lib.update.type.UpdateConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class allows to download updates from a server to a local directory. The updates are on a
 * remote http(s) server. To check if an update is available on the server there is a version file
 * that is a xml file. The version file is located at protocol://server:port/path/version.xml.
 * In the version file one can see which resources belong to which version.
 * The url of a resource is constructed as follows:
 * protocol://server:port/path/0_2/somefolder/somefile.jar where 0_2
 * is the version and somefolder/ is the location of the resource somefile.jar.
 * All the resources of the versions following the local version are downloaded.
 * The local path is relative to the current working directory. The resources are put in the folder
 * version_update_progress while the update is in progress. When the download is complete this
 * folder is renamed to version_update_complete.
 * It is the responsibility of the "main" application to copy the declared
 * resources into the rootfolder (or there where the end user wants it). 
 * E.g. copy all files from version_update_complete to the root directory.
 * The local version is stored in the file "version.txt" in a line "version=...".
 */
public class UpdateManager {

	/**
	 * Bytes per read, which is also the largest step between two progress calls while a file
	 * downloads.
	 */
	private final static int BUFFER_SIZE = 4096;
	private final static String VERSION_FILE = "version.xml";

	private UpdateConfig updateConfig;
	private ProxyConfig proxyConfig;
	private List progressListeners = new ArrayList();
	
	private String localVersion;
	private String remoteVersion;
	
	/**
	 * Volatile so that cancel() called from another thread is seen by the file loop in update()
	 * and by the byte loop in download().
	 */
	private volatile boolean canceled = false;
	
	/**
	 * Default constructor for using the update manager. The given parameter is a UpdateConfig instance. 
	 * Note that the class ProxyConfig from the same interface package is also needed.
	 * 
	 * @param updateConfig the UpdateConfig that conatains all settings needed for connecting to the remote server
	 * @param proxyConfig the ProxyConfig that contains all the proxy informaiton
	 */
	public UpdateManager(UpdateConfig updateConfig, ProxyConfig proxyConfig) {
		this.updateConfig = updateConfig;
		this.proxyConfig = proxyConfig;
		// With a null proxyConfig, configureProxy changes nothing, so earlier JVM-wide proxy
		// settings stay in effect.
		configureProxy();
	}
	
	/**
	 * Default constructor for using the update manager. The given parameter is a UpdateConfig instance. 
	 * This contructor can be used if no proxy is used.
	 * 
	 * @param updateConfig the UpdateConfig that contains all settings needed for connecting to the remote server
	 */
	public UpdateManager(UpdateConfig updateConfig) {
		this(updateConfig, null);
	}
	
	/**
	 * Checks if an update is available. It checks the remote version from the version.xml file on the
	 * remote server and the local version and when the version is the same then no update is performed.  
	 * 
	 * @return true when the remote version and the local version are different, false otherwise.
	 * @throws UpdateFailureException when reading the local version failed or reading the remote version failed
	 * @throws CommunicationException when there is a problem with the communication to the update server.
	 */
	public boolean isUpdateAvailable() throws UpdateFailureException, CommunicationException {
		// The comparison ignores case, and any difference counts as an update, not only a newer
		// remote version. A missing local version (null) also counts as different.
		if(!getRemoteVersion().equalsIgnoreCase(getLocalVersion())) {
			//versions are different so it is an update available
			return true;
		}
		return false;
	}
	
	/**
	 * This function does the complete update for you. It checks for a new version and
	 * when there is a new version it downloads all the files needed from the server. But this function
	 * does nothing when there is no update available. What you do after the last progress update is something
	 * for yourself. Normally you copy all the files from the version_update_complete to the root (or some other)
	 * directory.
	 * @throws CommunicationException when there is a problem with the communication to the update server.
	 * @throws UpdateFailureException when there was a problem
	 */
	public void update() throws UpdateFailureException, CommunicationException {
		
		//first check if there is an update at all
		if(!isUpdateAvailable()) {
			//no update available
			return;
		}
		
		// we have a new version. Now start the update
		// step 1. create a list of all files that need to be updated
		DownloadItemList downloadItemList = new DownloadItemList();
		boolean start = false;
		InputStream is = null;
		
		try {
			// build the new url
			URL url = new URL(updateConfig.getProtocol() + "://" + updateConfig.getServer() + ":" +
					String.valueOf(updateConfig.getPort()) + updateConfig.getPath() + VERSION_FILE);
			is = url.openStream(); // Throws IOException
			Document doc = newDocumentBuilderFactory().newDocumentBuilder().parse(is);
			// The first child of the document is taken as the root element holding the version
			// elements.
			NodeList versionNodes = doc.getChildNodes().item( 0 ).getChildNodes();
			for ( int i = 0; i < versionNodes.getLength(); i++ ) {
				
				//loop through all version nodes
				Node versionNode = versionNodes.item( i );
				// Skips whitespace text nodes and any element other than version.
				if(!versionNode.getNodeName().equals("version")) {
					continue;
				}
				
				//get the current version description
				Node versionNodeNumber = versionNode.getAttributes().getNamedItem("description");
				String version = versionNodeNumber.getNodeValue();
				
				// check if this is the current local version and if then we know that the
				// next version is the version to update to
				if(version.equalsIgnoreCase(getLocalVersion()) || start) {
					
					//check if this version is the current local version
					if(version.equalsIgnoreCase(getLocalVersion()) && !start) {
						// this is the local version
						start = true;
					} 
					
					//check if this version is the most current version and we still need to get the resources
					else if(!version.equalsIgnoreCase(getLocalVersion()) && start) {
						//we are at the new version so get the resources
						
						//get all the resources that are there
						NodeList nodes = versionNode.getChildNodes();
						for ( int j = 0; j < nodes.getLength(); j++ ) {
							Node libNode = nodes.item( j );
							if(!libNode.getNodeName().equals("file")) 
								continue;
							
							//we've found a resource. Get all the data of the resource
							NodeList libSubNodes = libNode.getChildNodes();
							String fileName = "";
							String location = "";
							int size = -1;
							// Without an os element the file is downloaded on every operating
							// system.
							String os = "all";
							String desc = "";
							for(int k=0; k<libSubNodes.getLength(); k++) {
								Node node = libSubNodes.item(k);
								// Each field is read only when the element has a child node, so an
								// empty element keeps the default above.
								if(node.getNodeName().equals("name") && node.getChildNodes().item(0)!=null) {
									fileName = node.getChildNodes().item(0).getNodeValue();
								}
								else if(node.getNodeName().equals("location") && node.getChildNodes().item(0)!=null) {
									location = node.getChildNodes().item(0).getNodeValue();
								}
								else if(node.getNodeName().equals("size") && node.getChildNodes().item(0)!=null) {
									size = Integer.parseInt( node.getChildNodes().item(0).getNodeValue() );
								}
								else if(node.getNodeName().equals("os") && node.getChildNodes().item(0)!=null) {
									os = node.getChildNodes().item(0).getNodeValue();
								}
								else if(node.getNodeName().equals("desc") && node.getChildNodes().item(0)!=null) {
									desc = node.getChildNodes().item(0).getNodeValue();
								}
							}
							
							//create a new downloaditem for this resource and add it to the list
							DownloadItem downloadItem = new DownloadItem(version, fileName, location, size, os, desc);
							if(correctOperatingSystem( os )) {
								downloadItemList.addDownloadItem( downloadItem );
							}
						}
					}
					
					//if there is something else then something went wrong
					else {
						//should not appear
						System.err.println("ERROR occured in UpdateManager.update() that should not happen.");
					}
				}
				
			}
			is.close();
			// start stays false when no entry matches the local version, including when
			// version.txt has no "version=" line. In that case nothing has been downloaded yet.
			if(!start) {
				throw new UpdateFailureException( "The local version " + getLocalVersion() + " is not listed in the remote version file" );
			}
			
			//we have all the resources. Now we can start to download all the files
			List filesToDownload = downloadItemList.getDownloadItems();
			long totalSize = 0;
			long downloadedSize = 0;
			
			//first count the total download size
			for(int i=0; i<filesToDownload.size(); i++) {
				DownloadItem file = (DownloadItem) filesToDownload.get( i );
				// The total comes from the declared sizes in the version file, not from the bytes
				// actually received. Only files for this operating system are counted, because the
				// others were never added to the list.
				totalSize += file.getSize();
			}
			
			//second download all the files
			for(int i=0; i<filesToDownload.size() && !canceled; i++) {
				DownloadItem file = (DownloadItem) filesToDownload.get( i );
				//download the current file
				download( file, downloadedSize, totalSize );
				downloadedSize += file.getSize();
				
				//update the progress
				updateProgress((int)(100.0f * downloadedSize / totalSize));
			}
			
			// After a cancel the progress directory is left as it is, possibly with a partial last
			// file, and is never renamed.
			if(!canceled) {
				//rename the version_update_progress folder to version_update_complete folder that indicates that the 
				//download was successfull
				File progressDir = new File("version_update_progress");
				File completeDir = new File("version_update_complete");
				// The old complete directory is removed first so that renameTo has a free target.
				if(completeDir.exists()) {
					deleteDirectory( completeDir );
				}
				// A missing progress directory counts as success, e.g. when every listed file was
				// for another operating system.
				boolean result = (!progressDir.exists()) || progressDir.renameTo(completeDir);
				if(result) {
					updateFinished();
				}
				else {
					throw new UpdateFailureException( "Could not rename " + progressDir + " to " + completeDir );
				}
			}
			else {
				updateCancelled();
			}
		}
		catch ( MalformedURLException e ) {
			throw new UpdateFailureException(e.getMessage(), e);
		}
		catch ( IOException e ) {
			throw new CommunicationException(e.getMessage(), e);
		}
		catch ( SAXException e ) {
			throw new UpdateFailureException( "Error while parsing remote version file occured", e );
		}
		catch ( ParserConfigurationException e ) {
			throw new UpdateFailureException( "Error while parsing remote version file occured", e );
		}
		finally {
			// Also closes the stream when parsing or the download throws before the explicit close
			// above.
			if(is != null) try { is.close(); } catch (IOException e) { }
		}
		
	}
	
	/**
	 * Tells the update process to be canceled.
	 * You should handle the "cleaning up" of the files in the target directory
	 * when a update is canceled. E.g you should delete the version_update_progress
	 * directory including all files and subdirectories when an update is canceled.
	 */
	public void cancel() {
		canceled = true;
	}
	
	/**
	 * Resets the manager. So it can be reused ("reset" to initial state).
	 */
	public void reset() {
		// Without clearing the cached versions, a reused manager would compare against stale
		// values and never reread version.txt or version.xml.
		localVersion = null;
		remoteVersion = null;
		canceled = false;
	}
	
	/**
	 * Checks the given operating system and the system properties operating system
	 * to see if it is the correct operating system to download this file.
	 * An operating system string contains the name and the version of the OS.
	 *   
	 * @param os the OS string from the version file that describes the operating system for this file.
	 * @return true when the operating system is correct (or there was no operating system defined) and false
	 * otherwise, when the given operating system is different then the current operating system. 
	 */
	private boolean correctOperatingSystem(String os) {
		String realOs = System.getProperty("os.name"); //this can be an operating system like "Windows 98" or "Linux"
		// An empty value or one starting with "all" matches every system. Other values match by
		// prefix: "win" against an os.name beginning "Windows", "linux" against "Linux", "mac"
		// against "Mac OS X". The version file value is lowercased, but os.name is compared
		// case-sensitively.
		if((!os.trim().equals("")) && (!os.trim().toLowerCase().startsWith("all"))) {// 'all' or empty means all operating systems and we can download it.
			// check if the os is 'os'. The string os from the version file can be
			// something like 'win', 'linux' or 'mac'. The real os can be something like 'Windows 98',
			// 'Windows XP', 'Linux' or 'Mac OS X' but this will work
			if(realOs.startsWith("Windows") && os.toLowerCase().startsWith("win")) {
				return true;
			}
			if(realOs.startsWith("Linux") && os.toLowerCase().startsWith("linux")) {
				return true;
			}
			if(realOs.startsWith("Mac OS X") && os.toLowerCase().startsWith("mac")) {
				return true;
			}
			return false;
		}
		else {
			return true;
		}
	} 
	
	/**
	 * Adds an progress listener to the download manager instance.
	 * @param l the new progress listener to be added to the download manager 
	 */
	public void addProgressListener(IProgressListener l) {
		// Listeners are notified in the order they were added. A listener added twice is notified
		// twice, and one remove call drops only one entry.
		progressListeners.add(l);
	}
	
	public void removeProgressListener(IProgressListener l) {
		progressListeners.remove( l );
	}
	
	/**
	 * Updates all the progress listeners with the current progress.
	 *  
	 * @param resource The description of the resource that is being downloaded.
	 */
	private void updateProgress(String resource) {
		Iterator iterator = progressListeners.iterator();
		while(iterator.hasNext()) {
			IProgressListener listener = (IProgressListener)iterator.next();
			listener.updateProgress(resource);
		}
	}

	/**
	 * Updates all the progress listeners with the current progress.
	 *  
	 * @param percent The percentage of the progress. (0-100%)
	 */
	private void updateProgress(int percent) {
		Iterator iterator = progressListeners.iterator();
		while(iterator.hasNext()) {
			IProgressListener listener = (IProgressListener)iterator.next();
			listener.updateProgress(percent);
		}
	}
	
	/**
	 * Updates all the progress listeners with the update finished notification.
	 */
	private void updateFinished() {
		Iterator iterator = progressListeners.iterator();
		while(iterator.hasNext()) {
			IProgressListener listener = (IProgressListener)iterator.next();
			listener.updateFinished();
		}
	}
	
	/**
	 * Updates all the progress listeners with the update cancelled notification.
	 */
	private void updateCancelled() {
		Iterator iterator = progressListeners.iterator();
		while(iterator.hasNext()) {
			IProgressListener listener = (IProgressListener)iterator.next();
			listener.updateCancelled();
		}
	}

	/**
	 * If proxyConfig is availabel then set all the proxy configurations otherwise set no proxy at all.
	 */
	private void configureProxy() {
		
		// configure the proxy as the user wants it
		if(proxyConfig != null) {
			if(proxyConfig.isProxyAvailable()) {
				
				// only do something if there is a proxy
				if(!proxyConfig.getHost().equals("")) {
					// These system properties and the default Authenticator are JVM-wide, so they
					// affect every URL connection in the process, not only this manager.
					System.setProperty( "proxySet", Boolean.TRUE.toString() );
					System.setProperty( "http.proxyHost", proxyConfig.getHost() );
					System.setProperty( "http.proxyPort", String.valueOf(proxyConfig.getPort()) );
					
					// set the authenticator for the proxy
					if(proxyConfig.getAuthenticator() != null) {
						Authenticator.setDefault( proxyConfig.getAuthenticator() );
					}
					else {
						// Clears any earlier default authenticator so credentials from a previous
						// configuration are not reused.
						Authenticator.setDefault( null );
					}
				}
				else {
					//no proxy available so don't use a proxy
					System.getProperties().remove( "proxySet" );
					System.getProperties().remove( "http.proxyHost" );
					System.getProperties().remove( "http.proxyPort" );
					Authenticator.setDefault( null );
				}
			}
			else {
				//no proxy available so don't use a proxy
				System.getProperties().remove( "proxySet" );
				System.getProperties().remove( "http.proxyHost" );
				System.getProperties().remove( "http.proxyPort" );
				Authenticator.setDefault( null );
			}
		}
	}
	
	/**
	 * Returns the local version or null if there was no local version
	 * @return the local version or null when there was no local version
	 * @throws UpdateFailureException when reading the local version went wrong.
	 */
	private String getLocalVersion() throws UpdateFailureException {
		// Read once and cached until reset(). The last "version=" line wins. If no line matches,
		// the value stays null and the file is read again on the next call.
		if(localVersion == null) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader("version.txt"));
				String line = null;
	            while ((line = reader.readLine()) != null) {
	                // The line is lowercased before the prefix test, so "Version=" also matches
	                // and the stored version is lowercase.
	                line = line.trim().toLowerCase();
	                String searchString = "version=";
	                if(line.startsWith(searchString)) {
	                	localVersion = line.substring(searchString.length()).trim();
	                }
	            }
			}
			catch ( IOException e ) {
				throw new UpdateFailureException( e.getMessage(), e );
			}
			finally {
				if(reader != null) {
					try {
						reader.close();
					}
					catch ( IOException e ) {}
				}
			}
		}
		return localVersion;
	}
	
	/**
	 * Returns the remote version or null if there was no remote version
	 * @return the remote version or null when there was no remote version
	 * @throws UpdateFailureException when there is a parsing error occured.
	 * @throws CommunicationException when there is a problem with the communication to the update server.
	 */
	private String getRemoteVersion() throws UpdateFailureException, CommunicationException {
		if(remoteVersion == null) {
			InputStream is = null;
			try {
				//first we need to read the current version from the remote server
				//we do this by downloading and parsing the version.xml file at the 
				//configured path of the remote server
				
				// build the new url
				URL url = new URL(updateConfig.getProtocol() + "://" + updateConfig.getServer() + ":" +
						String.valueOf(updateConfig.getPort()) + updateConfig.getPath() + VERSION_FILE);
				is = url.openStream();  // Throws IOException
				
				Document doc = newDocumentBuilderFactory().newDocumentBuilder().parse(is);
				NodeList versionNodes = doc.getChildNodes().item( 0 ).getChildNodes();
				for ( int i = 0; i < versionNodes.getLength(); i++ ) {
					Node versionNode = versionNodes.item( i );
					if(versionNode.getNodeName().equals("version")) {
						// Each matching element overwrites the previous one, so the remote version
						// is the last version element in the file. This matches the oldest-first
						// order that update() relies on.
						remoteVersion = versionNode.getAttributes().getNamedItem("description").getNodeValue();
					}
				}
				is.close();
			}
			catch ( MalformedURLException e ) {
				throw new UpdateFailureException( e.getMessage(), e );
			}
			catch ( IOException e ) {
				throw new CommunicationException( e.getMessage(), e );
			}
			catch ( SAXException e ) {
				throw new UpdateFailureException( "Error while parsing remote version file occured", e );
			}
			catch ( ParserConfigurationException e ) {
				throw new UpdateFailureException( "Error while parsing remote version file occured", e );
			}
			finally {
				if(is != null) try { is.close(); } catch (IOException e) { }
			}
		}
		return remoteVersion;
	}
	
	/**
	 * Creates a document builder factory that does not load external entities or DTDs.
	 * @return the document builder factory
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// These features keep the parser from fetching external entities or DTDs named in the
			// remote file. A parser that lacks a feature keeps its own default for it.
			factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		}
		catch ( ParserConfigurationException e ) {
			// the parser does not support these features
		}
		factory.setExpandEntityReferences( false );
		return factory;
	}
	
	/**
	 * Downloads one resource. The name of the resource is the location directly followed by
	 * the file name ("location" + "name").
	 * The downloaded file is stored inside the version_update_progress directory with the given
	 * resource name a local path.
	 * @param downloadItem the resource to download.
	 * @throws UpdateFailureException when the resource lies outside of the version_update_progress directory
	 */
	private void download(
			DownloadItem downloadItem, 
			long downloadedSize, 
			long totalSize
			) 
		throws MalformedURLException, IOException, UpdateFailureException {
		// create the url
		URL url = new URL(updateConfig.getProtocol() + "://" + updateConfig.getServer() + ":" +
				String.valueOf(updateConfig.getPort()) + updateConfig.getPath() 
				+ urlEncode(downloadItem.getVersion()) + "/" + downloadItem.getLocation() + urlEncode(downloadItem.getFileName()));
		
		// create the resource name (local resource path) out of the package name and the resource name
		String resource = downloadItem.getLocation() + downloadItem.getFileName();
		
		// the resource and its location must stay inside the version_update_progress directory
		Path progressPath = Paths.get("version_update_progress").toAbsolutePath().normalize();
		// Both the location directory and the full resource path are resolved against the
		// absolute, normalized progress directory, so ".." segments that climb out fail the prefix
		// test. For example, location "../" with name "a.jar" resolves to the parent of
		// version_update_progress and is rejected. The check runs before mkdirs below, so no
		// directory is created outside the progress directory.
		if(!progressPath.resolve(downloadItem.getLocation()).normalize().startsWith(progressPath)
				|| !progressPath.resolve(resource).normalize().startsWith(progressPath)) {
			throw new UpdateFailureException( "The resource " + resource + " lies outside of the update directory" );
		}
		
		// make sure that the complete path exists and create all the directories
		File locationDir = new File("version_update_progress/" + downloadItem.getLocation());
		if(!locationDir.exists()) {
			locationDir.mkdirs();
		}
		
		// create the file in which the download is stored
		File file = new File("version_update_progress/" + resource);

		// set the progress listener that we started the download
		updateProgress(downloadItem.getDescription());
		
		download( url, file, downloadedSize, totalSize );
	}
	
	/**
	 * A helper function to save the file from the specified url into the target file.
	 * @param source the url to the file to download
	 * @param target the target file where the downloaded file is stored in
	 * @param downloadedSize the already downloaded size inside the whole download
	 * @param totalSize the total size of downloaded
	 * @throws IOException when there is a problem while downloading
	 */
	private void download(
			URL source, 
			File target, 
			long downloadedSize, 
			long totalSize
			) throws IOException {
		
		InputStream is = null;
		FileOutputStream os = null;
		
		try {
			URLConnection urlConnection = source.openConnection();
			urlConnection.setAllowUserInteraction(false);
			urlConnection.setUseCaches(false);
			urlConnection.connect();
			
			// open input and output stream
			is = urlConnection.getInputStream();
			// An existing file at the target is truncated, so a rerun overwrites earlier partial
			// downloads.
			os = new FileOutputStream(target);
			
			// now do the actual connection and save the file
			byte[] buffer = new byte[BUFFER_SIZE];
			int totalBytesRead = 0;
			int bytesRead = -1;
			// The cancel flag is checked after each read, so at most one more buffer is written
			// after cancel().
			while((bytesRead = is.read( buffer )) != -1 && !canceled) {
				totalBytesRead += bytesRead;
				os.write( buffer, 0, bytesRead );
				
				//update the progress
				updateProgress((int)(100.0f * (totalBytesRead+downloadedSize) / totalSize));
			}
		}
		finally {
			// close streams
			if(is != null) try { is.close(); } catch (IOException e) { }
			if(os != null) try { os.close(); } catch (IOException e) { }
		}
	}

	/**
	 * Delete the given directory and all its subdirectories and files.
	 * @param directory the directory to delete including all its subdirectories and files.
	 */
	private void deleteDirectory(File directory) {
		File[] files = directory.listFiles();
		// Children are deleted depth-first so that each directory is empty when its own delete is
		// called.
		for(int i=0; i<files.length; i++) {
			if(files[i].isDirectory()) {
				deleteDirectory( files[i] );
			}
			files[i].delete();
		}
		directory.delete();
	}
	
	/**
	 * URL escapes the given string. This method will only escape 
	 * the space character " " which will be escaped as "%20".
	 *  
	 * @param str the string to urlescape a space.
	 * @return the urlescaped string
	 * @throws IOException when there is an IO error.
	 */
	private static String urlEncode(String str) throws IOException {
		// replaceAll takes a regex, but a single space has no special meaning in one. Only spaces
		// are escaped.
		return str.replaceAll(" ", "%20");
	}
}
