package com.almenix.nfc.api;

//Image observer that records the values of the last update
class NFXImageObserver implements java.awt.image.ImageObserver
{
	public java.awt.Image img;
	public int	infoflags, x, y, width, height;
   /**
    * The fields hold only this call's values. Returning false ends further calls, so they keep
    * this first update.
    */
   public boolean imageUpdate(java.awt.Image img, int infoflags, int x, int y, int width, int height)
   {
      this.img = img;
      this.infoflags = infoflags;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      //no further updates are wanted
      return false;
   }
}
