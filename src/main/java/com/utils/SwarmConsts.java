/*
 * Groups fixed identifiers for an online game service: the app id, an auth string and two
 * leaderboard ids in App, plus empty nested classes for other categories.
 */
package com.utils;

public class SwarmConsts
{
	public static class App
	{
		public static final int HARD_LEADER_BOARD_ID = 14040;
		public static final int EASY_LEADER_BOARD_ID = 14034;
		public static final String APP_AUTH = "YOUR_SWARM_APP_AUTH";
		public static final int APP_ID = 9910;
	}
	public static class Leaderboard
	{
	}
	public static class Achievement
	{
	}
	
	public static class StoreItemListing
	{		
	}
	
	public static class StoreItem
	{		
	}
	
	public static class StoreCategory
	{
	}
}
