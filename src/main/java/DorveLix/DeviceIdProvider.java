/*
 * Resolves three identifiers, saved under "openudid", "clientudid" and "device_id", along a chain
 * of providers linked through next, and reads an OpenID through subclass hooks. Subclasses supply
 * storage through loadValue and storeValue. Each provider saves the chain's result when it differs
 * from its own saved value, and the last provider chooses among the passed value, its saved value
 * and the fallback.
 */
package DorveLix;

import app.dispatch.AlipayOrderParams;
import app.task.ResolveStep;
import app.util.ValueUtils;

import app.identity.EventLogger;
import app.identity.IdSource;
import app.identity.OauthCallbackData;
import app.identity.OpenIdInfo;
import app.identity.ProviderHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

public abstract class DeviceIdProvider
  implements IdSource
{
  public Object holder;
  /**
   * Next provider in the chain, or null at its end; resolveId and setHandler recurse into it.
   */
  public Object next;

  public DeviceIdProvider(DeviceIdProvider next)
  {
    this.holder = new ProviderHolder(this);
    this.next = next;
  }

  public DeviceIdProvider()
  {
  }

  /**
   * Resolves the "clientudid" key by running resolveId with step index 1 on this provider.
   */
  public final String getClientUdid(String value, String fallback)
  {
    return (String)resolveId(value, fallback, new ResolveStep(this, 1));
  }

  @Override
  public OpenIdInfo getOpenIdInfo(Context context)
  {
    Intent intent = createIntent(context);
    EventLogger connection = createConnection();
    String id = (String)new OauthCallbackData(context, intent, connection).getResult();
    // TextUtils.isEmpty covers both null and empty results, so either gives null; any other string
    // becomes cachedHashBytes.
    if (TextUtils.isEmpty(id))
      return null;
    OpenIdInfo info = new OpenIdInfo();
    info.cachedHashBytes = id;
    return info;
  }

  @Override
  public final boolean isSupported(Context context)
  {
    if (context == null)
      return false;
    return ((Boolean)((AlipayOrderParams)this.holder).check(context)).booleanValue();
  }

  public abstract EventLogger createConnection();

  public abstract Intent createIntent(Context context);

  public abstract String loadValue(String key);

  /**
   * Recurses to the end of the chain before replacing holder, so every linked provider ends up
   * with the same handler.
   */
  public final void setHandler(Handler handler)
  {
    DeviceIdProvider nextProvider = (DeviceIdProvider)this.next;
    if (nextProvider != null)
      nextProvider.setHandler(handler);
    this.holder = handler;
  }

  public abstract void storeValue(String key, String value);

  public final Object resolveId(Object value, Object fallback, ResolveStep step)
  {
    DeviceIdProvider nextProvider = (DeviceIdProvider)this.next;
    DeviceIdProvider owner = step.provider;
    int index = step.index;
    String stored;
    // The step index picks the key: 0 is "openudid", 1 is "clientudid", and any other value is
    // "device_id"; each switch below repeats this mapping.
    switch (index)
    {
    case 0:
      stored = owner.loadValue("openudid");
      break;
    case 1:
      stored = owner.loadValue("clientudid");
      break;
    default:
      stored = owner.loadValue("device_id");
      break;
    }
    // Both flags are computed before value may be overwritten by stored, so valueFlag always
    // describes the caller's original value.
    boolean valueFlag = step.isBlank(value);
    boolean storedFlag = step.isBlank(stored);
    if ((!valueFlag) && (storedFlag))
      value = stored;
    int noValue = 0;
    // A chained provider decides the id; its result is stored when it differs from the saved one.
    if (nextProvider != null)
    {
      String result;
      switch (index)
      {
      case 0:
        result = (String)nextProvider.resolveId((String)value, (String)fallback, new ResolveStep(nextProvider, 0));
        break;
      case 1:
        // Index 1 goes through getClientUdid, which builds the same step (next provider, index 1)
        // as the other branches.
        result = nextProvider.getClientUdid((String)value, (String)fallback);
        break;
      default:
        result = (String)nextProvider.resolveId((String)value, (String)fallback, new ResolveStep(nextProvider, 2));
        break;
      }
      boolean same;
      switch (index)
      {
      case 0:
        same = ValueUtils.sameValue(result, stored);
        break;
      case 1:
        same = ValueUtils.sameValue(result, stored);
        break;
      default:
        same = ValueUtils.sameValue(result, stored);
        break;
      }
      if (!same)
      {
        switch (index)
        {
        case 0:
          owner.storeValue("openudid", result);
          break;
        case 1:
          owner.storeValue("clientudid", result);
          break;
        default:
          owner.storeValue("device_id", result);
          break;
        }
      }
      return result;
    }
    // When neither flag is set, fallback is kept and noValue marks it; otherwise the possibly
    // replaced value becomes the fallback.
    if ((!valueFlag) && (!storedFlag))
      noValue = 1;
    else
      fallback = value;
    // Inside, a clear valueFlag returns at once, and a set one returns only when the candidate
    // equals the saved value; a differing candidate falls through to be saved.
    if ((noValue == 0) || (!step.isBlank(fallback)))
    {
      if (!valueFlag)
        return fallback;
      boolean same;
      switch (index)
      {
      case 0:
        same = ValueUtils.sameValue((String)fallback, stored);
        break;
      case 1:
        same = ValueUtils.sameValue((String)fallback, stored);
        break;
      default:
        same = ValueUtils.sameValue((String)fallback, stored);
        break;
      }
      if (same)
        return fallback;
    }
    // Also reached when both flags are clear and fallback is blank by the step's isBlank check.
    switch (index)
    {
    case 0:
      owner.storeValue("openudid", (String)fallback);
      break;
    case 1:
      owner.storeValue("clientudid", (String)fallback);
      break;
    default:
      owner.storeValue("device_id", (String)fallback);
      break;
    }
    return fallback;
  }
}
