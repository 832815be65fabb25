package app.alert;

import com.alipay.sdk.widget.WebViewWindow;

import java.util.Stack;

public class WebViewWindowStack
{
	private Stack<WebViewWindow> windows = new Stack<WebViewWindow>();

	public void dismissAll()
	{
		if (isEmpty())
			return;
		// Walks from bottom to top calling c on each window, then empties the stack.
		for (WebViewWindow localWebViewWindow : this.windows)
			localWebViewWindow.c();
		this.windows.clear();
	}

	/**
	 * Throws EmptyStackException when empty; check isEmpty first.
	 */
	public WebViewWindow pop()
	{
		return this.windows.pop();
	}

	public void push(WebViewWindow paramWebViewWindow)
	{
		this.windows.push(paramWebViewWindow);
	}

	public boolean isEmpty()
	{
		return this.windows.isEmpty();
	}
}
