/*
 * Checks that OpenAction copies one line per selected item to the system clipboard: a resource's
 * full path, a file path for a workspace jar and for a package inside it, an outside jar's own
 * path, and an empty line for any other item. It also checks that a later non-structured selection
 * leaves the stored list in place for run.
 */
package org.evmelin.easytools.getlist.popup.actions;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.internal.core.JarPackageFragmentRoot;
import org.eclipse.jdt.internal.core.PackageFragment;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpenActionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesOneLinePerItemAndKeepsTheListOnOtherSelections() throws Exception {
		IResource file = mock(IResource.class);
		when(file.getFullPath()).thenReturn(new Path("/P/notes.txt"));
		File ws = tmp.newFolder();
		JarPackageFragmentRoot workspaceJar = jar("/P/lib/a.jar");
		// The workspace path /P/lib/a.jar is expected back as ws/P/lib/a.jar, built from the
		// project location stubbed here.
		when(workspaceJar.getJavaProject().getProject().getLocation()).thenReturn(new Path(ws + "/P"));
		PackageFragment pkg = mock(PackageFragment.class);
		when(pkg.getPackageFragmentRoot()).thenReturn(workspaceJar);
		// A real file outside the workspace, whose path is expected unchanged.
		File outside = tmp.newFile();

		OpenAction action = new OpenAction();
		action.selectionChanged(null, new StructuredSelection(
				List.of(file, pkg, workspaceJar, jar(outside.getPath()), mock(IAdaptable.class))));
		action.selectionChanged(null, mock(ISelection.class));
		action.run(null);

		String jarLine = ws + "/P/lib/a.jar\n";
		assertEquals("/P/notes.txt\n" + jarLine + jarLine + outside + "\n\n",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	private static JarPackageFragmentRoot jar(String path) {
		// Deep stubs let the getJavaProject().getProject().getLocation() chain be stubbed in one
		// call.
		JarPackageFragmentRoot jar = mock(JarPackageFragmentRoot.class, RETURNS_DEEP_STUBS);
		when(jar.getPath()).thenReturn(new Path(path));
		return jar;
	}
}
