package com.utils;

public class NoRepeatRandom 
{ 
	private int[] number = null; 
	private int N = -1; 
	private int size = 0;
	
	/**
	 * Both bounds are inclusive, so min 3 and max 5 give the values 3, 4 and 5.
	 */
	public NoRepeatRandom(int min, int max) 
	{ 
		N = max - min + 1; 
		number = new int[N];
		
		for (int n = min, i = 0; i < N; i++)
			number[i] = n++;
		
		size = N;
	} 
	public void Reset() 
	{ 
		// Drawn values sit past size, so restoring size makes all of them drawable again.
		size = N;
	}
	
	public int GetRandom() 
	{ 
		int randomNum = -1;
		if (size <= 0) 
			return randomNum;
		// Swap the picked value to the end so it is not drawn again until Reset
		int r = (int)(size * Math.random());
		randomNum = number[r];
		number[r] = number[size - 1]; 
		number[--size] = randomNum;
		
		return randomNum;
	}
}
