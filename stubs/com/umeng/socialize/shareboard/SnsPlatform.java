package com.umeng.socialize.shareboard;

/**
 * Stand-in for the UMeng share SDK's board entry (no registry serves the SDK), handed to a
 * ShareBoardlistener with the platform that was picked.
 */
public class SnsPlatform {
}
