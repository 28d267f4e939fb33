package unnamed;

/**
 * Session flags kept by DataSource: whether the first-run step is still pending and whether the
 * user is logged in.
 */
public class SessionState
{
	private boolean pending;
	private boolean loggedIn;

	public SessionState(boolean pending, boolean loggedIn)
	{
		this.pending = pending;
		this.loggedIn = loggedIn;
	}

	public boolean isPending()
	{
		return pending;
	}

	public void setPending(boolean pending)
	{
		this.pending = pending;
	}

	public boolean isLoggedIn()
	{
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn)
	{
		this.loggedIn = loggedIn;
	}
}
