/*
 * Starts the Activator on a mocked bundle context and checks that the page defaults to its
 * preference store. It then types a command into the page's field and checks that performOk stores
 * it.
 */
package org.evmelin.easytools.opencmd.preferences;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.*;
import org.evmelin.easytools.Activator;
import org.junit.Test;
import org.osgi.framework.BundleContext;

public class OpenCmdPreferencePageTest {

	@Test
	public void storesTheTypedCommandUnderItsKey() throws Exception {
		BundleContext context = mock(BundleContext.class, RETURNS_DEEP_STUBS);
		when(context.getBundle().getSymbolicName()).thenReturn("org.evmelin.easytools");
		// The stubbed symbolic name is the only bundle detail given; starting sets the instance
		// getDefault returns.
		new Activator().start(context);

		OpenCmdPreferencePage page = new OpenCmdPreferencePage();
		assertSame(Activator.getDefault().getPreferenceStore(), page.getPreferenceStore());
		// Outside a framework the Activator's store cannot be read or written: the field works on a plain one.
		PreferenceStore store = new PreferenceStore();
		page.setPreferenceStore(store);
		Shell shell = new Shell(Display.getDefault());
		page.createControl(shell);
		textIn(shell).setText("xterm -e bash");
		assertTrue(page.performOk());
		shell.dispose();
		assertEquals("xterm -e bash", store.getString("org.evmelin.opencmd.cmdPreference"));
	}

	/**
	 * Depth-first search that returns the first Text found; a non-Composite leaf has no children,
	 * and the result is null if there is none.
	 */
	private static Text textIn(Control control) {
		if (control instanceof Text)
			return (Text) control;
		Text text = null;
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0])
			if (text == null)
				text = textIn(child);
		return text;
	}
}
