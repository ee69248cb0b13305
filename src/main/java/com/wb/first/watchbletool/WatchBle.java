/*
 * Bridges a phone to a BLE watch: it scans for and connects to a device, then writes JSON messages
 * to one GATT characteristic in 20-byte frames. Call events from a phone state listener and call
 * requests arriving on a handler are turned into message entities and posted as WHAT_MESSAGE to a
 * messenger on a private handler thread. That thread hands the JSON to sendMessage, which writes
 * it on a pooled worker. init must run once on the singleton before anything else, because the
 * context, handler thread, messenger and BLE manager are all set there. The connection callbacks
 * fill the device, gatt and characteristic fields that every send checks first, and package
 * filters decide which notification sources count as watched.
 */
package com.wb.first.watchbletool;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.wb.first.watchbletool.bean.Message;
import com.wb.first.watchbletool.bean.MessageEntity;
import com.wb.first.watchbletool.fastble.BleManager;
import com.wb.first.watchbletool.fastble.callback.BleGattCallback;
import com.wb.first.watchbletool.fastble.callback.BleScanCallback;
import com.wb.first.watchbletool.fastble.data.BleDevice;
import com.wb.first.watchbletool.fastble.data.BleScanState;
import com.wb.first.watchbletool.fastble.exception.BleException;
import com.wb.first.watchbletool.fastble.scan.BleScanner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the callback of its own handler thread, so every message posted through serverMessenger
 * ends in handleMessage below.
 */
public class WatchBle implements Handler.Callback {

  private static WatchBle sInst;

  private Context mContext;
  private IGson mIGson;
  /**
   * Packages whose notifications count as watched in isWatchApp, checked after the SMS and dialer
   * tests; setMonitorAppPkgNames replaces the whole array.
   */
  private String[] mMonitorAppPkgNames =
      {"com.tencent.mm", "com.android.dialer", "com.android.mms", "com.whatsapp"};

  /**
   * Listeners that receive each scan result list; setScanResultCallback keeps null and duplicate
   * entries out.
   */
  private List<ScanResultCallback> mScanResultCallback = new ArrayList<>();
  private ReceiveCallback mReceiveCallback;
  ConnectStatusCallback mConnectStatusCallback;
  NotificationCallback mNotificationCallback;

  private BluetoothGatt mBluetoothGatt;

  public void setMonitorAppPkgNames(String[] names) {
    mMonitorAppPkgNames = names;
  }

  public String[] getMonitorAppPkgNames() {
    return mMonitorAppPkgNames;
  }

  public void setScanResultCallback(ScanResultCallback scanResultCallback) {
    if (scanResultCallback != null && !mScanResultCallback.contains(scanResultCallback)) {
      mScanResultCallback.add(scanResultCallback);
    }
  }

  public String[] getNeedPermissions() {
    return Constants.PERMISSION_MUST;
  }

  /**
   * 检查权限
   */
  public boolean checkPermission() {
    // Stops at the first permission that is not granted; an empty PERMISSION_MUST array yields
    // true.
    PackageManager pm = mContext.getPackageManager();
    String[] permissions = Constants.PERMISSION_MUST;
    for (String permission : permissions) {
      int permissionState = pm.checkPermission(permission, mContext.getPackageName());
      if (permissionState != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Lazily creates the one shared instance with double-checked locking; the instance cannot be
   * used until init has been called on it.
   */
  public static WatchBle getInstance() {
    if (sInst == null) {
      synchronized (WatchBle.class) {
        if (sInst == null) {
          sInst = new WatchBle();
        }
      }
    }
    return sInst;
  }

  public void init(Application app, IGson gson) {
    // The context must be set first, because ScanManager, the telephony lookup,
    // getSystemPermission and every later method read it.
    mContext = app;
    mScanManager = new ScanManager(mContext);
    handlerThread = new HandlerThread("ServerHandlerThread");
    handlerThread.start();
    // handleMessage runs on this looper thread and only queues work, so posting to serverMessenger
    // never blocks the caller.
    ServerHandler = new Handler(handlerThread.getLooper(), this);

    serverMessenger = new Messenger(ServerHandler);

    mIGson = gson;
    TelephonyManager tM = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

    // Registers the call state listener so ringing, off-hook and idle changes reach
    // MyPhoneStateListener.
    tM.listen(mMyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    // Fills systemPackageCall, which isPhone needs to recognise system call apps.
    getSystemPermission();
    BleManager.getInstance().init(app);
  }

  ScanManager mScanManager;

  Handler ServerHandler;
  HandlerThread handlerThread;
  Messenger serverMessenger;

  /**
   * 来电信息
   */
  MessageEntity callMsg;

  /**
   * 接收handler的消息
   */
  @Override
  public boolean handleMessage(android.os.Message msg) {
    switch (msg.what) {
      case Constants.WHAT_MESSAGE:
        // The payload string is written to the watch with no result callback, so a failed send is
        // not reported back.
        sendMessage("" + msg.obj, null);
        break;
      //接收到来电消息
      case Constants.WHAT_CALL:
        // A payload that parses to null drops the request; the parsed name becomes the entity
        // title and the getPwd value its text.
        Message message = Message.fromJson("" + msg.obj);
        if (message != null) {
          currentPhoneState = -1;

          String name = message.getName();
          String number = message.getPwd();

          callMsg = new MessageEntity();
          callMsg.setPkg("com.dialer");
          callMsg.setTitle(name);
          callMsg.setText(number);
          callMsg.setType(1);
          callMsg.setPost(true);

          currentPhoneState = -1;
          lastPhone = callMsg.getTitle();
          // Instead of writing directly, the JSON is posted back to this same handler as
          // WHAT_MESSAGE, so it reaches the watch through the case above.
          sendMessage(getInstance().serverMessenger, Constants.WHAT_MESSAGE,
              new Message((byte) 2, callMsg).toJson());
        }

        break;
    }
    // Handler.Callback returns whether the message was fully handled; false lets the handler's own
    // handleMessage run afterwards as well.
    return false;
  }

  //权限：READ_CONTACTS
  private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
  public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
  public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;

  /**
   * Cache from contact number string to display name; it is loaded at most once while it stays
   * non-empty.
   */
  HashMap<String, String> contactsMap = new HashMap<>();

  /**
   * 通过电话号码查询联系人名称
   * 权限：READ_CONTACTS
   *
   * @param phone
   * @return
   */
  public String readContactsName(String phone) {

    // Loads the whole contact table only while the cache is empty and READ_CONTACTS is granted;
    // with no contact rows the query repeats on every call.
    if (contactsMap.size() == 0 && ActivityCompat.checkSelfPermission(mContext,
        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

      ContentResolver resolver = mContext.getContentResolver();
      Cursor phoneCursor =
          resolver.query(phoneUri, new String[] { NUM, NAME }, null, null, null);
      while (phoneCursor != null && phoneCursor.moveToNext()) {
        String phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(NUM));
        String phoneName = phoneCursor.getString(phoneCursor.getColumnIndex(NAME));
        contactsMap.put(phoneNum, phoneName);
      }
      if (phoneCursor != null) {
        phoneCursor.close();
      }
    }

    // Lookup is an exact string match against numbers as stored in contacts, so a stored number
    // with spaces or a prefix differs from a bare incoming one; an unmatched number is returned
    // unchanged.
    if (contactsMap.containsKey(phone)) {
      return contactsMap.get(phone);
    }

    return phone;
  }

  /**
   * 发送handler消息
   */
  public static void sendMessage(Messenger messenger, int what, String m) {
    try {

      android.os.Message message = new android.os.Message();
      message.what = what;
      message.obj = m;

      // A null messenger, as before init, makes this a silent no-op.
      if (messenger != null) {
        messenger.send(message);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  String filterDeviceName;

  /**
   * 设置需要过滤的蓝牙设备
   *
   * @param filterName
   */
  public synchronized void setScanFilter(String filterName) {
    // Exact device name to look for; null or empty means every named device is reported.
    filterDeviceName = filterName;
  }

  /**
   * Devices collected in the current scan; cleared when a scan starts successfully and narrowed to
   * one device on a filter match.
   */
  private ArrayList<BluetoothDevice> mBluetoothDevices = new ArrayList<>();

  /**
   * 开始扫描蓝牙设备
   */
  public synchronized void startScan() {

    BluetoothManager bluetoothManager =
        (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

    if (mBluetoothAdapter == null) {
      WatchBleLog.logW("没有蓝牙设备");
      return;
    }
    if (!mBluetoothAdapter.isEnabled()) {
      WatchBleLog.logW("请打开蓝牙设备");
      return;
    }

    // While a scan is already running no second one starts; listeners just get the devices found
    // so far, passed as the live list rather than a copy.
    if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {

      if (mScanResultCallback != null) {

        // Iterates a copy so a listener may add or remove listeners inside onScanResult without a
        // ConcurrentModificationException.
        ArrayList<ScanResultCallback> all = new ArrayList<>(mScanResultCallback);

        for (ScanResultCallback scanResultCallback : all) {
          scanResultCallback.onScanResult(mBluetoothDevices);
        }
      }
    } else {

      BleManager.getInstance().scan(new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
          WatchBleLog.logI("开始扫描..." + success);

          if (success) {
            mBluetoothDevices.clear();
          }
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {
          super.onLeScan(bleDevice);
        }

        @Override
        public void onScanning(BleDevice result) {

          String deviceName = result.getName();

          // Unnamed advertisements are skipped here and in onScanFinished, so devices without a
          // name never reach listeners.
          if (TextUtils.isEmpty(deviceName)) {
            return;
          }
          mBluetoothDevices.add(result.getDevice());
          if (!TextUtils.isEmpty(filterDeviceName)) {

            // On an exact name match the scan is stopped and the list is reduced to that one
            // device; this branch itself sends nothing to listeners.
            if (deviceName.equals(filterDeviceName)) {
              stopScan();
              mBluetoothDevices.clear();
              mBluetoothDevices.add(result.getDevice());
            }
          } else {

            // Without a filter, listeners get a fresh copy of the growing list after every named
            // result, e.g. three named results give callbacks holding one, two and three devices.
            if (mScanResultCallback != null) {

              ArrayList<ScanResultCallback> all = new ArrayList<>(mScanResultCallback);

              for (ScanResultCallback scanResultCallback : all) {
                scanResultCallback.onScanResult(new ArrayList<>(mBluetoothDevices));
              }
            }
          }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {

          // The final result is rebuilt from the library's list rather than mBluetoothDevices,
          // with the same rules: unnamed devices are skipped and, when a filter is set, only exact
          // name matches are kept, so an empty list means nothing matched.
          ArrayList<BluetoothDevice> all = new ArrayList<>();
          ArrayList<BleDevice> temp = new ArrayList<>(scanResultList);
          for (BleDevice rebleScanResulte : temp) {

            String deviceName = rebleScanResulte.getName();
            if (TextUtils.isEmpty(deviceName)) {
              continue;
            }
            WatchBleLog.logI(deviceName);
            if (TextUtils.isEmpty(filterDeviceName)) {
              all.add(rebleScanResulte.getDevice());
            } else {
              if (deviceName.equals(filterDeviceName)) {
                all.add(rebleScanResulte.getDevice());
              }
            }
          }

          if (mScanResultCallback != null) {
            ArrayList<ScanResultCallback> allCallBack = new ArrayList<>(mScanResultCallback);

            for (ScanResultCallback scanResultCallback : allCallBack) {
              scanResultCallback.onScanResult(all);
            }
          }

          WatchBleLog.logI("扫描结束...");
        }
      });
    }
  }

  public void stopScan() {
    // Stops only an active scan; calling it while idle does nothing.
    if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
      BleScanner.getInstance().stopLeScan();
    }
  }

  public void removeScanResultCallback(ScanResultCallback scanResultCallback) {
    if (scanResultCallback != null && mScanResultCallback.contains(scanResultCallback)) {
      mScanResultCallback.remove(scanResultCallback);
    }
  }

  public void removeAllScanResultCallback() {

    mScanResultCallback.clear();
  }

  /**
   * 通过调取 ‘重新设置是否开启通知权限’的API来唤醒后台服务
   */
  public void tryWakeUpNotificationService() {

    // Toggling is done only when this package already has notification access; otherwise the
    // method does nothing.
    if (isEnabledSystemMonitorNotification()) {

      WatchBleLog.logI("尝试唤醒通知服务");
      toggleNotificationListenerService();
    }
  }

  /**
   * 是否已经打开系统通知
   */
  public boolean isEnabledSystemMonitorNotification() {

    String pkgName = mContext.getPackageName();
    // The secure setting holds colon-separated flattened component names; a match on package alone
    // counts, whichever listener class it names.
    String flat = Settings.Secure.getString(mContext.getContentResolver(),
        "enabled_notification_listeners");
    if (!TextUtils.isEmpty(flat)) {
      final String[] names = flat.split(":");
      for (int i = 0; i < names.length; i++) {
        final ComponentName cn = ComponentName.unflattenFromString(names[i]);
        if (cn != null) {
          if (TextUtils.equals(pkgName, cn.getPackageName())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * 切换通知服务
   */
  private void toggleNotificationListenerService() {

    PackageManager pm = mContext.getPackageManager();

    // Disables and then re-enables the listener component so the system drops and rebinds the
    // notification service; DONT_KILL_APP keeps this process running through both changes.
    pm.setComponentEnabledSetting(
        new ComponentName(mContext, NotificationMonitorService.class),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    pm.setComponentEnabledSetting(
        new ComponentName(mContext, NotificationMonitorService.class),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
  }

  /**
   * Tests run in order: SMS pattern, dialer pattern, then the monitor list. Turning a flag off
   * only skips its pattern test, so com.android.mms with SMS monitoring off is still watched
   * because it is in the default list.
   */
  boolean isWatchApp(String pkgName) {

    if (mEnableMonitorSmsNotification && isSms(pkgName)) {

      return true;
    } else if (mEnableMonitorDialerNotification && isPhone(pkgName)) {

      return true;
    } else {
      String[] monitorPkgName = WatchBle.getInstance().getMonitorAppPkgNames();
      for (String s : monitorPkgName) {
        if (pkgName.equals(s)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * 是否需要监控 子信息 默认true
   */
  private boolean mEnableMonitorSmsNotification = true;

  /**
   * 是否是 短信包名
   *
   * @param pkg pkg
   */
  private boolean isSms(String pkg) {

    // Loose, case-sensitive pattern: any package starting with com and containing mms, such as
    // com.android.mms, counts as SMS.
    return pkg.startsWith("com") && pkg.indexOf("mms") > -1;
  }

  /**
   * 是否需要监控 呼叫信息 默认true
   */
  private boolean mEnableMonitorDialerNotification = true;

  /**
   * 是否是 呼叫包名
   *
   * @param pkg pkg
   */
  private boolean isPhone(String pkg) {

    String lower = pkg.toLowerCase();
    // Lower-cases first, so com.Android.Dialer matches the dialer suffix; otherwise the package
    // must be in systemPackageCall, which is filled by getSystemPermission.
    return (lower.startsWith("com") && lower.endsWith("dialer")) || systemPackageCall.contains(lower);
  }

  public boolean ismEnableMonitorSmsNotification() {
    return mEnableMonitorSmsNotification;
  }

  public void setmEnableMonitorSmsNotification(boolean mEnableMonitorSmsNotification) {
    this.mEnableMonitorSmsNotification = mEnableMonitorSmsNotification;
  }

  public boolean ismEnableMonitorDialerNotification() {
    return mEnableMonitorDialerNotification;
  }

  public void setmEnableMonitorDialerNotification(boolean mEnableMonitorDialerNotification) {
    this.mEnableMonitorDialerNotification = mEnableMonitorDialerNotification;
  }

  /**
   * Call-related packages for isPhone; empty until getSystemPermission runs during init.
   */
  private List<String> systemPackageCall = new ArrayList<>();

  /**
   * 遍历系统应用的权限列表
   */
  public void getSystemPermission() {

    // Clearing first makes a repeated call rebuild the list instead of appending duplicates.
    systemPackageCall.clear();

    systemPackageCall.add("com.android.phone");
    systemPackageCall.add("com.android.dialer");
    systemPackageCall.add("com.android.server.telecom");
    systemPackageCall.add("com.android.contacts");
    systemPackageCall.add("com.android.incallui");

    PackageManager packageManager = mContext.getPackageManager();

    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    List<ResolveInfo> resolves = packageManager.queryIntentActivities(intent, 1);

    for (int i = 0; i < resolves.size(); i++) {

      ResolveInfo resolveInfo = resolves.get(i);

      // Only system launcher apps under com.android that request all of CALL_PHONE, READ_CALL_LOG
      // and WRITE_CALL_LOG join the five fixed names; a package gone since the query throws
      // NameNotFoundException and is skipped.
      if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {

        String pkg = resolveInfo.activityInfo.packageName;

        if (pkg.startsWith("com.android")) {

          try {
            PackageInfo packageInfo =
                packageManager.getPackageInfo(resolveInfo.activityInfo.packageName,
                    PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;

            if (requestedPermissions != null && requestedPermissions.length > 0) {

              List<String> requestedPermissionsList = Arrays.asList(requestedPermissions);
              if (requestedPermissionsList.contains(Manifest.permission.CALL_PHONE)
                  && requestedPermissionsList.contains(Manifest.permission.READ_CALL_LOG)
                  && requestedPermissionsList.contains(Manifest.permission.WRITE_CALL_LOG)) {

                systemPackageCall.add(pkg);
              }
            }
          } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  public void setReceiveCallback(ReceiveCallback receiveCallback) {
    mReceiveCallback = receiveCallback;
  }

  public void setConnectStatusCallback(ConnectStatusCallback connectStatusCallback) {
    mConnectStatusCallback = connectStatusCallback;
  }

  public void setNotificationCallback(NotificationCallback notificationCallback) {
    mNotificationCallback = notificationCallback;
  }

  /**
   * Set on successful connection and cleared on failure or disconnect; sendMessage refuses to
   * write while it is null.
   */
  BleDevice connectBleDevice;

  /**
   * 连接设备
   */
  public void connect(BluetoothDevice bluetoothDevice) {

    BleManager.getInstance().connect(new BleDevice(bluetoothDevice), new BleGattCallback() {
      @Override
      public void onStartConnect() {

        WatchBleLog.logI("连接中......");

        if (mConnectStatusCallback != null) {
          mConnectStatusCallback.onConnectStatusUpdate(ConnectStatus.CONNECTING);
        }
      }

      @Override
      public void onConnectFail(BleDevice bleDevice, BleException exception) {

        WatchBleLog.logI("连接失败");

        if (mConnectStatusCallback != null) {
          mConnectStatusCallback.onConnectStatusUpdate(ConnectStatus.DISCONNECTED);
        }
        connectBleDevice = null;
      }

      @Override
      public void onConnectSuccess(BleDevice connectBleDevice, BluetoothGatt gatt, int status) {

        WatchBleLog.logI("连接成功");

        if (mConnectStatusCallback != null) {
          mConnectStatusCallback.onConnectStatusUpdate(ConnectStatus.CONNECTED);
        }

        // The parameter shadows this field, so the outer instance is named explicitly.
        WatchBle.this.connectBleDevice = connectBleDevice;
        mBluetoothGatt = gatt;
        BluetoothGattService service = gatt.getService(Constants.SERVICE_UUID);

        // The hello frame and SERVICE_DISCOVERY_SUCCESS follow only when both the service and the
        // message characteristic exist; otherwise the last status reported stays CONNECTED.
        if (service != null) {

          messageCharacteristic = service.getCharacteristic(Constants.MESSAGE_UUID);

          if (messageCharacteristic != null) {

            WatchBleLog.logI("服务发现成功");
            sayHello();
            if (mConnectStatusCallback != null) {
              mConnectStatusCallback.onConnectStatusUpdate(ConnectStatus.SERVICE_DISCOVERY_SUCCESS);
            }
          }
        }
      }

      @Override
      public void onDisConnected(boolean isActiveDisConnected, BleDevice device,
          BluetoothGatt gatt, int status) {
        WatchBleLog.logI("连接断开");

        if (mConnectStatusCallback != null) {
          mConnectStatusCallback.onConnectStatusUpdate(ConnectStatus.DISCONNECTED);
        }
        // Only the device reference is cleared; mBluetoothGatt and messageCharacteristic keep
        // their values, and this null alone makes later sends fail.
        connectBleDevice = null;
      }
    });
  }

  /**
   * Frame size in bytes for each characteristic write in sendMessage.
   */
  int _mtu = 20;
  /**
   * Sends run on pooled threads, and sendLocked lets only one message write at a time so frames of
   * two messages never interleave.
   */
  ExecutorService services = Executors.newCachedThreadPool();
  Object sendLocked = new Object();

  /**
   * Returns true at once; the outcome arrives later through bleSendResult on a pool thread.
   */
  public boolean sendMessage(final String json, final IBleSendResult bleSendResult) {

    services.execute(new Runnable() {
      @Override
      public void run() {

        synchronized (sendLocked) {

          WatchBleLog.logI("json：" + json);
          if (connectBleDevice == null || mBluetoothGatt == null || messageCharacteristic == null) {
            if (bleSendResult != null) {
              bleSendResult.onResult(false);
            }
            return;
          }

          // Layout: five bytes of value 18, a 4-byte big-endian length, then the UTF-8 JSON. In
          // the 5024-byte buffer, JSON over 5015 bytes overflows and is reported as a failure
          // through the catch.
          ByteBuffer s = ByteBuffer.allocate(5024);
          byte[] head = new byte[] { 18, 18, 18, 18, 18 };
          s.put(head);

          try {

            byte[] jsons = json.getBytes("utf-8");
            s.putInt(jsons.length);
            s.put(jsons);
            s.flip();

            int l = s.remaining();

            // Example: 35 bytes of JSON give l = 5 + 4 + 35 = 44 and frameCount = 3, sent as 20,
            // 20 and 4 bytes. When l is an exact multiple, e.g. 40, the extra third pass finds
            // nothing left and reports success at the check below.
            final int frameCount = (l / _mtu) + 1;

            long startTime = System.currentTimeMillis();

            for (int i = 0; i < frameCount; i++) {

              if (s.remaining() == 0) {

                if (bleSendResult != null) {
                  bleSendResult.onResult(true);
                }
                return;
              }

              byte[] data;
              if (s.remaining() > _mtu) {
                data = new byte[_mtu];
              } else {
                data = new byte[s.remaining()];
              }

              s.get(data);
              messageCharacteristic.setValue(data);
              messageCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

              // Retries the same frame every 20 ms while writeCharacteristic returns false, giving
              // up on the shared time limit or when the gatt or characteristic field has been
              // cleared.
              while (true) {

                if (mBluetoothGatt.writeCharacteristic(messageCharacteristic)) {

                  break;
                }
                Thread.sleep(20);

                // startTime is taken once per message, so the 600 ms limit covers all frames
                // together rather than each frame.
                if (System.currentTimeMillis() - startTime > 600) {

                  if (bleSendResult != null) {
                    bleSendResult.onResult(false);
                  }
                  return;
                }

                if (mBluetoothGatt == null || messageCharacteristic == null) {
                  if (bleSendResult != null) {
                    bleSendResult.onResult(false);
                  }
                  return;
                }
              }

              // Fixed pause after every accepted frame; since it counts toward the 600 ms limit, a
              // message needing roughly 30 frames (about 600 bytes) or more runs out of time and
              // reports false.
              Thread.sleep(20);

              if (System.currentTimeMillis() - startTime > 600) {

                if (bleSendResult != null) {
                  bleSendResult.onResult(false);
                }
                return;
              }

              // A disconnect during sending clears connectBleDevice, which ends the message with a
              // false result before the next frame.
              if (connectBleDevice != null && mBluetoothGatt != null && messageCharacteristic != null) {
              } else {

                if (bleSendResult != null) {
                  bleSendResult.onResult(false);
                }
                return;
              }
            }

            if (bleSendResult != null) {
              bleSendResult.onResult(true);
            }
          } catch (Exception e) {
            WatchBleLog.logE(Log.getStackTraceString(e));
            if (bleSendResult != null) {
              bleSendResult.onResult(false);
            }
          }
        }
      }
    });
    return true;
  }

  private void closeBluetoothGatt() {
    if (mBluetoothGatt != null) {
      mBluetoothGatt.close();
      mBluetoothGatt = null;
      messageCharacteristic = null;
    }
  }

  /**
   * Characteristic under SERVICE_UUID that every write targets; looked up in onConnectSuccess.
   */
  BluetoothGattCharacteristic messageCharacteristic;

  /**
   * 打招呼
   */
  private void sayHello() {
    // Seven bytes of value 18, written once after service discovery with the acknowledged write
    // type, unlike the framed sends.
    send(new byte[] { 18, 18, 18, 18, 18, 18, 18 });
  }

  /**
   * 发送消息
   *
   * @param s s
   */
  private void send(byte[] s) {

    // Guards only on the device, relying on onConnectSuccess having set the characteristic and
    // gatt before it calls sayHello.
    if (connectBleDevice != null) {

      messageCharacteristic.setValue(s);
      messageCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
      mBluetoothGatt.writeCharacteristic(messageCharacteristic);
    }
  }

  /**
   * 绑定手表
   *
   * @param id    用户id
   * @param token token
   */
  public boolean sendBindCommand(final String id, final String token, IBleSendResult bleSendResult) {

    // Queues the bind JSON asynchronously; the returned true says nothing about delivery, which
    // bleSendResult reports.
    Message message = new Message(1, id, token);
    String json = message.toJson();
    sendMessage(json, bleSendResult);
    return true;
  }

  public boolean isBlueToothOpen() {

    // Same adapter checks as startScan, without starting a scan.
    BluetoothManager bluetoothManager =
        (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

    if (mBluetoothAdapter == null) {
      WatchBleLog.logW("没有蓝牙设备");

      return false;
    }
    if (!mBluetoothAdapter.isEnabled()) {
      WatchBleLog.logW("请打开蓝牙设备");
      return false;
    }
    return true;
  }

  /**
   * 最后通话状态
   */
  volatile String lastPhone;
  /**
   * Call-tracking state shared between the phone listener and the handler thread, hence volatile;
   * currentPhoneState is reset to -1 whenever an incoming-call message is queued.
   */
  volatile int lastPhoneState = -1;
  volatile int currentPhoneState = -1;

  /**
   * Re-queues the most recent incoming-call entity through the handler; it does nothing if no call
   * entity has been built yet.
   */
  Runnable callRunnable = new Runnable() {
    @Override
    public void run() {

      if (callMsg != null) {

        currentPhoneState = -1;
        lastPhone = callMsg.getTitle();
        sendMessage(getInstance().serverMessenger, Constants.WHAT_MESSAGE,
            new Message((byte) 2, callMsg).toJson());
      }
    }
  };

  MyPhoneStateListener mMyPhoneStateListener = new MyPhoneStateListener();

  /**
   * 通话监听：
   * 接听电话是2
   * 挂断电话是0
   * 来电是1
   */
  class MyPhoneStateListener extends PhoneStateListener {

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      super.onCallStateChanged(state, incomingNumber);

      //电话状态： 2-拨通电话，1 来电，0 挂断电话
      WatchBleLog.logW("state:" + state);

      //来电
      if (state == TelephonyManager.CALL_STATE_RINGING) {

        lastPhone = null;
        currentPhoneState = state;
        // Without a number no message is sent; only lastPhone and currentPhoneState change.
        if (!TextUtils.isEmpty(incomingNumber)) {

          lastPhone = incomingNumber;

          callMsg = new MessageEntity();
          callMsg.setPkg("com.dialer");
          // The title is the contact name when one matches, else the raw number.
          callMsg.setTitle(readContactsName(incomingNumber));
          callMsg.setText(mContext.getString(R.string.laidian));
          callMsg.setType(1);
          callMsg.setPost(true);

          currentPhoneState = -1;
          lastPhone = callMsg.getTitle();
          sendMessage(getInstance().serverMessenger, Constants.WHAT_MESSAGE,
              new Message((byte) 2, callMsg).toJson());
        }
      } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

        //拨通电话
        lastPhoneState = state;

        // Off-hook and idle both send this same fixed entity, so the watch gets an identical
        // message whether a call was answered, placed or ended.
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setPkg("com.dialer");
        messageEntity.setTitle("拒接来电");
        messageEntity.setText("拒接来电");
        messageEntity.setType(1);
        messageEntity.setPost(true);
        sendMessage(serverMessenger, Constants.WHAT_MESSAGE,
            new Message((byte) 2, messageEntity).toJson());
      } else if (state == TelephonyManager.CALL_STATE_IDLE) {

        //挂断电话
        currentPhoneState = state;

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setPkg("com.dialer");
        messageEntity.setTitle("拒接来电");
        messageEntity.setText("拒接来电");
        messageEntity.setType(1);
        messageEntity.setPost(true);
        sendMessage(serverMessenger, Constants.WHAT_MESSAGE,
            new Message((byte) 2, messageEntity).toJson());
      }
    }
  }
}
