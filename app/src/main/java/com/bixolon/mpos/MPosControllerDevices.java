/*
 * Holds the shared connection state and common operations of a device controller: it records the
 * chosen interface and address, opens or reuses one PrinterControl per address, and routes
 * outgoing bytes through inputData. inputData sends bytes to the transaction queue, the page-mode
 * queue or straight to the port, depending on transactionMode and pageMode. selectInterface, and
 * selectCommandMode if needed, must run before openService. openService also stores the Context
 * that PDF page counting and rendering need, and closeService gives the shared port back.
 * Listeners registered here are called by MPosControllerCallbacks, and each public operation also
 * leaves its return value in resultCode for getResult.
 */
package com.bixolon.mpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bixolon.commonlib.common.BXLHelper;
import com.bixolon.commonlib.emul.BgateEmul;
import com.bixolon.commonlib.emul.EscPosEmul;
import com.bixolon.commonlib.log.LogService;
import com.bixolon.commonlib.queue.BXLQueue;
import com.bixolon.mpos.event.DataEvent;
import com.bixolon.mpos.event.DataListener;
import com.bixolon.mpos.event.EventCallbacks;
import com.bixolon.mpos.event.StatusUpdateEvent;
import com.bixolon.mpos.event.StatusUpdateListener;
import com.bixolon.mpos.printer.PrinterControl;
import com.bixolon.mpos.printer.PrinterControlList;
import com.bixolon.pdflib.License;
import com.bixolon.pdflib.PdfCore;
import com.bixolon.pdflib.PdfDocument;
import com.bixolon.pdflib.util.Size;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class MPosControllerDevices 
{
	private String TAG = MPosControllerDevices.class.getSimpleName();
	/**
	 * Runs once when the class loads. A failure to load the native library is only printed, so
	 * loading goes on, and printerControlList is set either way. Every instance then shares one
	 * registry of PrinterControl objects keyed by address.
	 */
	static
	{
		try
		{
			System .loadLibrary("bxl_common");
			
    		LogService.LogD(3, "CommonLib", "mPOS JAR Library Version : V3.0.0");    	
    		LogService.LogD(3, "CommonLib", "JAR CommonLibrary Version : V1.1.8");
		}
		catch (Throwable e)
		{
    		e.printStackTrace();
		} 
		
		printerControlList = PrinterControlList.getInstance();
	}
	
	protected String BXL_MANUFACTURER = "BIXOLON";

   	/**
   	 * Only the five codes 1, 2, 4, 8 and 16 pass. Any other value, including 0 (the field's
   	 * default before selectInterface), makes openService return 1001.
   	 */
   	protected boolean isValidInterface (int interfaceType)
   	{
   		boolean result = false;
   		
   		switch (interfaceType)
   		{
	   		case 1:
	   		case 2:
	    	case 4:
	   		case 8:
	   		case 16:   			
	   			result = true;
	   			break;
  		}
   		
   		return result;
   	} 	
		
	/***************************************
	 * mPOS Controller Variable
	 ***************************************/			 						
   	
 	protected int LABELPRINTER_END = 9;
 	/**
 	 * Ascending end values, mostly ten apart (9, 19, 29 and so on); the step from 89 to 109 is
 	 * twenty.
 	 */
 	protected int POSPRINTER_END = 19;
 	protected int HID_END = 29;
 	protected int MSR_END = 39;
 	protected int SCANNER_END = 49;
 	protected int RFID_END = 69;
 	protected int DALLASKEY_END = 79;
 	protected int NFC_END = 89;
 	protected int UNUSB_SERIAL_END = 109;
 	protected int DISPLAY_END = 119;
 	protected int USB_SERIAL_END = 129;
 	protected int SCALE_END = 139;
	/**
	 * Used by selectInterface when a type 1 or 2 address carries no ":port" part.
	 */
	protected int DEFAULT_PORT = 9100;
	protected int READ_TIMEOUT = 5000;
	
	/**
	 * Defaults to 0, which isBgateMode treats as Bgate mode; only selectCommandMode changes it,
	 * and only to 0 or 1.
	 */
	protected int commandMode;
	protected String address;
	protected int port;
	protected int interfaceType;
	protected int deviceType;
	protected int deviceTypeMaxId;
    /**
     * When this is 1, inputData queues into transactionQ; it is checked before pageMode, so it
     * wins when both are 1.
     */
    protected int transactionMode;
    protected int pageMode;

    protected int codepage;
    protected int textEncoding;
    protected int internationalCharacterset;
        
    /**
     * Collects bytes while transactionMode is 1; setTransaction(0) hands all of them to inputData
     * in one call.
     */
    protected BXLQueue transactionQ = new BXLQueue ();
    protected BXLQueue pageModeQ = new BXLQueue ();
    /**
     * Its two methods pass each event to the listener vectors below; callers reach it through
     * getEventCallbacks.
     */
    protected EventCallbacks eventCallbacks  = new MPosControllerCallbacks () ;
	protected Vector dataListeners = new Vector ();
	protected Vector statusUpdateListeners = new Vector ();
		
	protected String devName;
    protected String devCodePage;
	protected String devFirmwareVer;
	protected int deviceId = -1;									// device id, set when openService() is called
	protected boolean isPos = true;
    protected boolean isPDFAvailable = false;
		
	protected long resultCode;									// function execution result, set after each function call
	protected PrinterControl printerControl;
	/**
	 * Static, so controllers built for the same address find and share one PrinterControl and one
	 * open port.
	 */
	protected static PrinterControlList printerControlList;

	/**
	 * Set by openService. The PDF helpers return -1 or null while it is null.
	 */
	protected Context context = null;

	/***************************************
	 *  Internal Function
	 ***************************************/
	
	protected boolean isPageMode ()
	{
		return (pageMode == 1) ? true : false;
	}
	
	protected boolean isTransaction ()
	{
		return (transactionMode == 1) ? true : false;
	}
	
	protected boolean isBgateMode ()
	{
		// Because commandMode defaults to 0, Bgate mode stays on until selectCommandMode(1) is
		// called.
		return (commandMode == 0) ? true : false;
	}

	/**
	 * Each of these helpers sets resultCode to 0 and returns 0, whatever argument it gets.
	 */
	private long getPDFAvailable(){
        return resultCode= 0L;
    }

    private boolean isValidResponse(byte[] responseData) {
        // Returns true for any input, null included.
        return true;
    }
    private long setPDFAvailable(byte pdfmode){

        resultCode = 0L;

        return resultCode;
    }

    private long getPDFLicense(String value){
		resultCode = 0L;
		return resultCode;
    }

    /**
     * Reads the outer class's listener vectors, so events reach listeners registered on this
     * controller instance.
     */
    protected class MPosControllerCallbacks implements EventCallbacks
   	{
    	public void fireDataEvent(DataEvent d)
    	{
        	// Returning early skips taking the lock when nobody is registered.
        	if (dataListeners== null || dataListeners.size() == 0)
        		return;

        	// Takes the same lock as add and remove, so the list cannot change from another thread
        	// mid-loop. Listeners run in the order they were registered, while the lock is held.
        	synchronized (dataListeners)
        	{
            	for (int i=0; i<dataListeners.size(); i++)
            	{
                	DataListener r = (DataListener) dataListeners.elementAt(i);
                	r.dataOccurred (d);
            	}
        	}
    	}

    	public void fireStatusUpdateEvent(StatusUpdateEvent s)
    	{
        	if (statusUpdateListeners== null || statusUpdateListeners.size() == 0)
            	return;

        	synchronized (statusUpdateListeners)
        	{
            	for (int i=0; i<statusUpdateListeners.size(); i++)
            	{
                	StatusUpdateListener r = (StatusUpdateListener) statusUpdateListeners.elementAt(i);
                   	r.statusUpdateOccurred (s);
            	}
   	    	}
    	}
	}
   		
	/**
	 * Null or empty data gives 1000. Queued data returns 0, because only a direct write replaces
	 * resultCode with the write result. Example: with transactionMode 1 and pageMode 1, the bytes
	 * go to transactionQ and nothing reaches the port.
	 */
	protected long inputData (byte[] data)
	{
		if (data == null || data.length <= 0)
		{
			resultCode = 1000L;
			return resultCode;
		}

		resultCode = 0L;

		if (isTransaction ())
		   	transactionQ.pushBack (data);
		else if (isPageMode ())
		    pageModeQ.pushBack (data);
		else
			resultCode = printerControl.write (data, deviceId, isBgateMode ());

		return resultCode;
	}
	
	/**
	 * Sends nothing and leaves resultCode unchanged when onoff is false or page mode is on. It
	 * clears the shared EscPosEmul buffer first so that leftover bytes are not sent, and it goes
	 * through inputData, so an open transaction queues the code.
	 */
	protected void setSecurityCode (boolean onoff, String code)
	{
		if (onoff && !isPageMode ())
		{
			EscPosEmul escposEml = EscPosEmul.getInstance();
			escposEml.BufferClear ();
			escposEml.AddSecurityCode (code);
			inputData (escposEml.PopAll());
		}
	}	

	/**
	 * Returns -1 when no Context is stored or when opening or parsing fails, since those
	 * exceptions are only logged or swallowed. The descriptor is closed in finally on every path
	 * after it is opened.
	 */
	protected int getCountPdfPages (Uri source)
	{
		int pageCount = -1;
		Context mContext;
		try 
		{
			License license = License.getInstance ();
			mContext = context;
			if (mContext == null)
				return -1;
			PdfCore pdfcore = new PdfCore (mContext, license);
			license.setIsLicenseKey (true);

			PdfDocument did = null;
			ParcelFileDescriptor fd = null;
			try 
			{
				fd = mContext.getContentResolver().openFileDescriptor(source,"r");
				did = pdfcore.newDocument(fd, null);
				pageCount = pdfcore.getPageCount (did);
			}
			catch (Exception e) 
			{
				LogService.LogE (2, TAG, "getCountPdfPages : " + e.toString ());
			}
			finally
			{
				closeQuietly (fd);
			}

		}
		catch(Exception e)
		{
			
		}
		
		return pageCount;
	}
		
	/**
	 * Ignores a null descriptor and swallows IOException, so the cleanup in finally blocks never
	 * throws.
	 */
	private void closeQuietly (ParcelFileDescriptor fd)
	{
		if (fd == null)
			return;
		try
		{
			fd.close ();
		}
		catch (IOException e) {}
	}
	
	/**
	 * Draws the source over a white-filled ARGB_8888 canvas of the same size, so fully transparent
	 * pixels come out white. The input bitmap is left as it is.
	 */
	protected Bitmap convertTransparent (Bitmap bitmap)
	{
		Bitmap bmp = Bitmap.createBitmap (bitmap.getWidth (), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas (bmp);
		canvas.drawColor (Color.WHITE);
		canvas.drawBitmap (bitmap, 0, 0, null);
		
		return bmp;
	}
	
	/**
	 * Renders one page into an RGB_565 bitmap sized from getPageSize after the DPI is set to 600.
	 * pageNo is passed unchanged to every PdfCore call. If the descriptor fails to open, size
	 * stays null, and the exception from createBitmap is turned into null by the outer catch.
	 * finally closes the descriptor even after a return.
	 */
	protected Bitmap getPdfPage (Uri source, int pageNo, boolean isTrasparent)
	{
		PdfDocument documentId= null;
		ParcelFileDescriptor fd = null;
		Size size= null;
		Context mContext;
		
		try 
		{
			License license = License.getInstance ();
			
			mContext = context;
			if (mContext == null)
				return null;
			PdfCore pdfcore = new PdfCore (mContext, license);
			
			try 
			{
				fd = mContext.getContentResolver().openFileDescriptor(source,"r");
				documentId = pdfcore.newDocument (fd, null);
				pdfcore.setDpi (600);
				size = pdfcore.getPageSize (documentId, pageNo);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.RGB_565);
			pdfcore.openPage(documentId, pageNo);
			pdfcore.renderPageBitmap(documentId, bitmap, pageNo, 0, 0, size.getWidth(), size.getHeight());
			
			// RGB_565 has no alpha channel; with isTrasparent true, the page is copied onto a
			// white ARGB_8888 bitmap through convertTransparent.
			return (isTrasparent) ? convertTransparent (bitmap) : bitmap;
		}
		catch(Exception e)
		{
			return null;	
		}
		finally
		{
			closeQuietly (fd);
		}
	}		
			
	/***************************************
	 *  Public APIs
	 ***************************************/
	public void enableLog (boolean logEnable, boolean fileEnable, int level)
	{
		LogService.InitDebugLog (logEnable, fileEnable, level);
	}
	
	public String getSDKVersion()
	{
		// Fixed string, matching the version logged in the static block.
		return "V3.0.0";
	}
	
	protected long setCharacterset (int codepage)
	{
		// Only recorded, like the two setters below; nothing is sent to the device here and the
		// result is always 0.
		this.codepage = codepage;
		resultCode = 0L;
		return resultCode;
	}
	
	protected long setTextEncoding (int textEncoding)
	{
		this.textEncoding = textEncoding;
		resultCode = 0L;
		return resultCode;
	}
	
	protected long setInternationalCharacterset (int isocode)
	{
		this.internationalCharacterset = isocode;
		resultCode = 0L;
		return resultCode;
	}
	
	/**
	 * Ignores the key and always reports 0.
	 */
	public long setPDFLicenseKey (String key)
	{
		resultCode = 0L;
		return resultCode;
	}
	
	public long selectCommandMode (int commandMode)
	{
		// Only 0 and 1 are accepted. Any other value gives 1004 and leaves the current mode
		// unchanged.
		if (commandMode <0  || commandMode > 1)
		{
			resultCode = 1004L;
			return resultCode;
		}
		
		LogService.LogD (2, TAG, "CommandMode : " + commandMode);
		this.commandMode = commandMode;
		resultCode = 0L;
		return resultCode;
	}
	
	/**
	 * Checks the address before the type code, except for type 16, which needs none. For types 1
	 * and 2, "A:9200" becomes address A and port 9200; "A" alone keeps port 9100.
	 */
	public long selectInterface (final int interfaceType, final String address)
	{
		if (interfaceType != 16)
		{
			if (address == null || address.isEmpty())
			{
				resultCode = 1004L;
				return resultCode;
			}
		}

		if (!isValidInterface (interfaceType))
		{
			resultCode = 1004L;
			return resultCode;
		}

		String addr = address;
        int port = DEFAULT_PORT;
		LogService.LogD (2, TAG, "Interface type : " + interfaceType);
		LogService.LogD (2, TAG, "Address : " + address);
		if (interfaceType == 2 || interfaceType == 1)
		{
			// network address may carry a port as "host:port"
			String tmp[] = address.split (":");
			// Only a split into exactly two parts is read as host and port. An address with
			// several colons is kept whole, with the default port.
			if (tmp.length == 2)
			{
				addr = tmp[0];
				port = BXLHelper.ToInt (tmp[1]);
				LogService.LogD (2, TAG, "Network : " + addr + "/" + port);
			}
		}
		
		// Fields change only after every check passes, so a rejected call keeps the previous
		// interface.
		this.interfaceType = interfaceType;
		this.address = addr;
		this.port = port;
		resultCode = 0L;

		return resultCode;
	}
	
	public EventCallbacks getEventCallbacks ()
	{
		return eventCallbacks;
	}
	
	public long openService (Context context)
 	{
  		// Reuses the current deviceId, which is -1 until an open succeeds.
  		return openService (deviceId, context);
  	}
  
  	public long openService (int id, Context context)
 	{
			/** interface type valid check */
      		if (!isValidInterface(interfaceType) )
      		{
      			resultCode = 1001L;
      			return resultCode;
      		}
      
      		if (interfaceType != 16)
      		{
      			if (address == null || address.isEmpty())
      			{
      				resultCode = 1001L;
      				return resultCode;
      			}
      		}

		/** set context for support PDF printing */
		this.context = context;

		/** if library already connected */
		printerControl = printerControlList.getAt (address);
		// A PrinterControl created here is registered in the list only after the open succeeds.
		if (printerControl == null)
			printerControl = new PrinterControl (context);
		
		MPosControllerDevices device = (MPosControllerDevices)printerControl.getDevice (id);
		boolean isPortOpen = printerControl.isOpen ();
		
		// Returns 1, changing no state, when this id is already registered in Bgate mode on a port
		// that is open.
		if (isBgateMode () && device != null && device.isBgateMode() && isPortOpen)
        {
        	resultCode = 1L;
         	return resultCode;
       	}
       	else if (!isPortOpen)
	 	{
			/** open port , use default timeout 3sec */
       		resultCode = printerControl.openPrinter (interfaceType, address, port, 3000, isBgateMode () , this.deviceId);
          	if (resultCode != 0L)
          	{
          		// Clearing the field on failure makes isOpen report false.
          		printerControl = null;
          		return resultCode;
          	}
       	}
       
       	/** set device id */
		deviceId = id;
		// plusCount counts this controller, so closeService in Bgate mode keeps the port open
		// until the count drops back to 0.
		printerControlList.add (address, printerControl);
		printerControl.addDevice (this);
       	printerControl.plusCount();
       	
       	// This comes after registration because setReadMode first requires isOpen to be true.
       	if (isBgateMode())
       		setReadMode (1);
		       
		resultCode = 0L;
		return resultCode;
 	}
	
	/**
	 * Works like the two-argument form, except the timeout is given in seconds from 1 to 255 and
	 * multiplied by 1000 (5 becomes 5000 ms); values outside that range give 1004.
	 */
	public long openService (int id, final int timeout, Context context)
 	{
			/** interface type valid check */
      		if (!isValidInterface(interfaceType) )
      		{
      			resultCode = 1001L;
      			return resultCode;
      		}
      
      		if (interfaceType != 16)
      		{
      			if (address == null || address.isEmpty())
      			{
      				resultCode = 1001L;
      				return resultCode;
      			}
      		}
			 
			/** timeout range check */
			if (timeout < 1 || timeout > 255)
			{
				resultCode = 1004L;
				return resultCode;
			}

		/** set context for support PDF printing */
		this.context = context;

		/** if library already connected */
		printerControl = printerControlList.getAt (address);
		if (printerControl == null)
			printerControl = new PrinterControl (context);
		
		MPosControllerDevices device = (MPosControllerDevices)printerControl.getDevice (id);
		boolean isPortOpen = printerControl.isOpen ();
		
		if (isBgateMode () && device != null && device.isBgateMode() && isPortOpen)
        {
        	resultCode = 1L;
         	return resultCode;
       	}
       	else if (!isPortOpen)
	 	{
			/** open port, timeout given in seconds */
       		resultCode = printerControl.openPrinter (interfaceType, address, port, timeout * 1000, isBgateMode (), this.deviceId);
          	if (resultCode != 0L)
          	{
          		printerControl = null;
          		return resultCode;
          	}
       	}
       
       	/** set device id */
		deviceId = id;
		printerControlList.add (address, printerControl);
		printerControl.addDevice (this);
       	printerControl.plusCount();
       	
       	if (isBgateMode())
       		setReadMode (1);
		       
		resultCode = 0L;
		return resultCode;
 	}
			
	/**
	 * The timeout is passed to closePrinter unchanged. Without any PrinterControl registered for
	 * the address it returns 1002.
	 */
	public long closeService (int timeout)
 	{     		  			 			  	                  	
       printerControl = printerControlList.getAt (address);
       if (printerControl == null)
       {
          resultCode = 1002L;
          return resultCode;
       }
     
       // In the other command mode the port is closed and unregistered at once, whatever other
       // controllers still use it.
       if (!isBgateMode ())
       {
           /** note close service device-> close printer port */ 
    	   printerControl.closePrinter (timeout, this.deviceId);
    	   printerControlList.remove (address);
    	   printerControl = null;
    	   resultCode = 0L;
    	   return resultCode;
       }
       else
       {
    	   int openCount = printerControl.getCount (); 
    	   boolean isPortOpen = printerControl.isOpen ();
    	   
    	   // Nothing left to release, so the call is rejected with 1002.
    	   if (openCount == 0 && !isPortOpen)
    	   {
    		   resultCode = 1002L;
       		   return resultCode;
    	   }
    	   
    	   // Read mode 2 is sent while the port is still open, before this device is removed.
    	   setReadMode (2);
    	   printerControl.removeDevice (deviceId);
    	   printerControl.minusCount();
    	   
    	   /** close port if device count is 0 and port is open */
    	   if (printerControl.getCount() == 0 && isPortOpen)
       	   {
    		   printerControl.closePrinter (timeout, this.deviceId);
    		   printerControlList.remove (address);
    		   printerControl = null;
       	   }
    	   
    	   resultCode = 0L;		    	   
    	   return resultCode;
       }
 	}
	
	/**
	 * Checks run in this order: open (1002), then command mode (a 0 return with nothing sent),
	 * then range 0 to 2 (1004). The write goes straight to printerControl, bypassing the
	 * transaction and page-mode queues.
	 */
	public long setReadMode (int readMode)
	{
		/** connection check */
		if (!isOpen ())
		{
			resultCode = 1002L;
			return resultCode;
		}
		
		/** read mode is only sent in Bgate mode */
		if (!isBgateMode ())
		{
			resultCode = 0L;
			return resultCode;
		}
		
		/** read mode range check */
		if (readMode < 0 || readMode > 2)
		{
			resultCode = 1004L;
			return resultCode;
		} 
		
		BgateEmul bgateEml = BgateEmul.getInstance();
		bgateEml.BufferClear ();
		
		/** for read mode 0, option 2 is sent first, then the requested mode */
		if (readMode == 0)
			bgateEml.AddDeviceInfoReadOption (deviceId, 2);
		
		bgateEml.AddDeviceInfoReadOption (deviceId, readMode);
		resultCode = printerControl.write (bgateEml.PopAll());
			      
	    return resultCode;
	}
	
	/**
	 * Outside Bgate mode it returns 1003. Like setReadMode, it writes directly and is never
	 * queued.
	 */
	public long setPnpEnable (boolean onoff)
	{
		/** connection check */
		if (!isOpen ())
		{
			resultCode = 1002L;
			return resultCode;
		}

		/** PnP setting is only supported in Bgate mode */
		if (!isBgateMode ())
		{
			resultCode = 1003L;
			return resultCode;
		}
		
		BgateEmul bgateEml = BgateEmul.getInstance();
		bgateEml.BufferClear ();
		bgateEml.AddPnP (onoff);
		resultCode = printerControl.write (bgateEml.PopAll());
			      
	    return resultCode;
	}
	
   	/**
   	 * Matches substrings and stops at the first tag found; an empty tag matches any non-empty
   	 * model name, and an empty tags array gives false.
   	 */
   	protected boolean isValidDevice (final String modelName, final String[] tags)
  	{
  		if (modelName == null || modelName.isEmpty ())
  			return false;
   		
  		for (String tag : tags)
  		{
  			if (modelName.contains (tag))
  				return true;
  		}
  	      
  		return false;
  	}	

   	/**
   	 * Needs both a PrinterControl and an open port.
   	 */
   	public boolean isOpen ()
	{
		if (printerControl == null || !printerControl.isOpen())
			return false;			

		return true;
	}
	
	public long getDeviceId ()
	{
		return deviceId;
	}
	
	public long getResult ()
	{
		return resultCode;
	}
	
	/**
	 * Reads the whole file into a buffer sized by available(), closes the stream on every path,
	 * then sends the bytes through directIO. An unopenable file gives 1008, and a read error gives
	 * 1000.
	 */
	public long sendFile (final String filename)
	{			
    	if (!isOpen())
    	{
   			resultCode= 1002L;
   			return resultCode;
   		} 
  		
   		if (filename == null || filename.trim ().length() == 0)
	   	{
   			resultCode= 1004L;
   			return resultCode;
   		}
  		
   		File file = new File(filename);
   		InputStream ins;
   		try 
   		{
   			ins = new FileInputStream(file);
  		
   		} 
   		catch (FileNotFoundException e) 
   		{
   			e.printStackTrace();
   			resultCode= 1008L;
   			return resultCode;
   		}

    	int size;
		try 
		{
			size = ins.available();		
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				ins.close();
			} 
			catch (IOException ee) {}
			resultCode= 1000L;
			return resultCode;
		}
		
    	byte[] data = new byte[size];
		try 
		{
			ins.read(data);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			try 
			{
				ins.close();
			} 
			catch (IOException ee) {}
			resultCode= 1000L;
			return resultCode;
		}

		try 
		{
			ins.close();
		} 
		catch (IOException ee) {}

		// directIO checks again; a zero-length file ends there with 1004.
		resultCode = directIO(data);
		return resultCode;
	}
	
	public long directIO (byte[] data)
	{
		if (!isOpen())
		{
			resultCode= 1002L;
			return resultCode;
		}

    	if (data == null || data.length == 0)
    	{
    		resultCode= 1004L;
    		return resultCode;
    	}
	
    	// Sending through inputData means an open transaction or page mode queues these bytes
    	// instead of writing them.
    	resultCode= inputData (data);
    	return resultCode;
	}
	
	public void addDataListener (DataListener d)
	{
		if (dataListeners == null)
			return;
	
		synchronized(dataListeners)
		{
			// Vector allows duplicates, so a listener added twice gets each event twice;
			// removeElement removes only the first copy.
			dataListeners.addElement (d);
		}
	}

	public void removeDataListener (DataListener d)
	{
		if (dataListeners == null)
			return;

		synchronized (dataListeners)
		{
			dataListeners.removeElement (d);
		}
	}

	public void addStatusUpdateListener (StatusUpdateListener statusupdatelistener)
	{
		if (statusUpdateListeners == null)
			return;

		synchronized (statusUpdateListeners)
		{
			// Same rule as the data listeners: duplicates are kept, and a remove takes out one
			// copy.
			statusUpdateListeners.addElement (statusupdatelistener);
		}
	}

	public void removeStatusUpdateListener (StatusUpdateListener statusupdatelistener)
	{
		if (statusUpdateListeners == null)
			return;

		synchronized (statusUpdateListeners)
		{
			statusUpdateListeners.removeElement (statusupdatelistener);
		}
	}
  	
	/**
	 * Any positive value turns the setting on, while 0 or a negative value turns it off. It
	 * expects openService to have succeeded, since it calls printerControl directly.
	 */
	public void setKeepNetworkConnection (int data)
  	{
  		if (data > 0)
  			printerControl.setInactivityTime(true);
  		else
  			printerControl.setInactivityTime(false);
  	}
	
  	/**
  	 * Rejected with 1000 in page mode. Repeating the current value returns 0 and does nothing.
  	 * Example: set to 1, directIO of 10 and then 20 bytes queues both, and set to 0 passes the
  	 * queue's popAll result to inputData in one call.
  	 */
  	public long setTransaction (int on)
 	{
 		if (!isOpen())
 		{
 			resultCode= 1002L;
 			return resultCode;
 		}
  		
 		if (isPageMode ())
 		{	
 			resultCode= 1000L;
 			return resultCode;
 		}
  		
 		if (on != 1 && on != 0)
 		{
 			resultCode= 1004L;
 			return resultCode;
 		}

 		LogService.LogD (2, TAG, "Transaction mode : " + transactionMode + " -> " + on);
 		
		resultCode= 0L;
 		
 		if (transactionMode != on)
 		{
 			transactionMode = on;
  			
 			// Clearing on entry drops bytes left from an earlier transaction.
 			if (transactionMode == 1)
 				transactionQ.clearQueue();
  			
			if (transactionMode == 0 && transactionQ.size() > 0 )
	   		{
	   			// transactionMode is already 0 here, so inputData writes to the port or to the
	   			// page-mode queue instead of queueing the bytes again.
	   			resultCode= inputData (transactionQ.popAll());
	   		} 
 		}
			
 		return resultCode;
 	}	
	
}
