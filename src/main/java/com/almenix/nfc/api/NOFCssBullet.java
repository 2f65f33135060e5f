/*
 * Holds one list-bullet code from NONE (0) to UNUSED (9) and maps it to a display name. ABC and
 * abc, and III and iii, are distinct constants told apart only by case.
 */
package com.almenix.nfc.api;

public class NOFCssBullet
{
	public static final int NONE = 0;
	public static final int BULLET = 1;
	public static final int SQUARE = 2;
	public static final int DISC = 3;
	public static final int ABC = 4;
	public static final int abc = 5;
	public static final int III = 6;
	public static final int iii = 7;
	public static final int N123 = 8;
	public static final int UNUSED = 9;
	private int nBullet;
    public NOFCssBullet() 
    {
        set(NONE);
    } 
    public NOFCssBullet(int bullet) 
    {
        set(bullet);
    } 
    /**
     * UNUSED is accepted like the other codes; anything outside 0-9, such as -1 or 10, is stored
     * as NONE.
     */
    public void set(int bullet) 
    {
        switch(bullet) {
			case NONE:
			case BULLET:
			case SQUARE:
			case DISC:
			case ABC:
			case abc:
			case III:
			case iii:
			case N123:
			case UNUSED:
				this.nBullet = bullet;
				break;
			default:
				this.nBullet = NONE;
        }
    }
    public int get() 
    {
        return this.nBullet;
    }
    /**
     * Every storable code has a case here, so a non-null argument always yields a non-empty name;
     * N123 is displayed as "123".
     */
    public static String getCssBulletName(NOFCssBullet bullet_) 
    {
		String name = "";
		switch(bullet_.get()) {
			case NONE:    name = "None"   ; break;
			case BULLET:  name = "Bullet" ; break;
			case SQUARE:  name = "Square" ; break;
			case DISC:    name = "Disc"   ; break;
			case ABC:     name = "ABC"    ; break;
			case abc:     name = "abc"    ; break;
			case III:     name = "III"    ; break;
			case iii:     name = "iii"    ; break;
			case N123:    name = "123"    ; break;
			case UNUSED:  name = "Unused" ; break;
		}
		return name;
    }
}
