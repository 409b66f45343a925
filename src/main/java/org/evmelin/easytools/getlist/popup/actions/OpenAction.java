/*
 * Copies the paths of the selected workbench elements to the system clipboard, one path per line.
 * selectionChanged keeps the list from the latest structured selection, and run walks that list
 * through processIAdaptable. Each element becomes either a workspace full path (for resources) or
 * a file system path (for jars and packages inside jars). A selection that is not structured
 * leaves the previous list in place. Before any structured selection arrives, run does nothing.
 */
package org.evmelin.easytools.getlist.popup.actions;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.internal.core.JarPackageFragmentRoot;
import org.eclipse.jdt.internal.core.PackageFragment;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class OpenAction implements IObjectActionDelegate {

	private List<IAdaptable> selectlist;

	public OpenAction() {
		super();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action)
	{   	
		StringBuffer sb = new StringBuffer();
		if (selectlist != null)
		{
			Iterator<IAdaptable> iter = selectlist.iterator();
			while(iter.hasNext())
			{
				IAdaptable element = iter.next();
				// An element that resolves to neither a resource nor a file still adds a line, but
				// that line is empty because path stays "".
				sb.append(processIAdaptable(element) + "\n");
			}
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			StringSelection contents = new StringSelection(sb.toString());

			clipboard.setContents(contents, null);

			return;
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection)
	{
		if (selection instanceof IStructuredSelection)
		{
			selectlist = ((IStructuredSelection) selection).toList();			
		}
	}

	protected File getJarFile(IAdaptable adaptable)
	{
		// The cast throws ClassCastException unless the caller passes a JarPackageFragmentRoot,
		// which both callers in processIAdaptable check first.
		JarPackageFragmentRoot jar = (JarPackageFragmentRoot)adaptable;
		File f = jar.getPath().makeAbsolute().toFile();
		if (!f.exists())
		{
			// Workspace-relative jar path: resolve it against the folder containing the project
			File dir = new File(jar.getJavaProject().getProject().getLocation().toOSString());
			// Example: for project location /ws/proj and jar path /proj/lib/a.jar, this yields
			// /ws/proj/lib/a.jar.
			f = new File(dir.getParent() + f.toString());
		}
		
		return f;
	}


	private String processIAdaptable(IAdaptable element)
	{
		String path = "";
		
		Object selected="unknown";
		if(element instanceof IResource)
		{
			selected = element;
		}
		else if(element instanceof PackageFragment && ((PackageFragment)element).getPackageFragmentRoot() instanceof JarPackageFragmentRoot)
		{
			// A package inside a jar is reported as the jar file itself, not the package.
			selected = getJarFile(((PackageFragment)element).getPackageFragmentRoot());
		}
		else if(element instanceof JarPackageFragmentRoot)
		{
			selected = getJarFile(element);
		}
		else
		{
			// getAdapter may give null, and then neither branch below matches, so the result is an
			// empty string.
			selected = element.getAdapter(IResource.class);
		}

		if (selected instanceof IResource)
			path = ((IResource) selected).getFullPath().toString();
		else if(selected instanceof File)
			path = ((File)selected).getPath();
		return path;
	}

}
