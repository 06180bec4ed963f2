package app.di3;

import checks.HiltUtils;
import com.lanlenia.android.common.entity.UserManager;
import inject.ModuleInstaller;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideRetrofitFactory implements ModuleInstaller {
  /**
   * NetworkModule.provideRetrofit builds the Retrofit from the converter, fv.z_2 and UserManager,
   * forwarded in that order.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory endpoints,
      fv.z_2 merchantIdProvider, UserManager cartApi) {
    return HiltUtils.checkNotNull( instance.provideRetrofit(endpoints, merchantIdProvider, cartApi));
  }
}
