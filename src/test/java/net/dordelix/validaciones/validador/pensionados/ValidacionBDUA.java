/*
 * Builds a pensioner header (record type 12) and detail (record type 13) from fixed sample lines.
 * It loads the configuration from the database first, because the record-type map depends on it.
 * Unlike PensionadoTest, the header gets neither an aportante record nor a file type, and the
 * lines are kept only as parsed objects, not as raw strings.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

public class ValidacionBDUA {

    public ValidacionBDUA(){
        // Only passed to ConfiguracionesHelper; the connection is not stored.
        Connection conexion = Conexion.getConexion();
        /* llenamos mapa para las configuraciones */
        Map<String, String> mapaConfiguraciones = new HashMap<String, String>();
        // The INTERSSI_DB_* environment variables override the local fallbacks for URL, user and
        // password.
        String cadenaConexion = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
        mapaConfiguraciones.put("url", cadenaConexion);
        mapaConfiguraciones.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
        mapaConfiguraciones.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
        /* obtenemos el helper de configuracion */
        ConfiguracionesHelper configuracionesHelper = new ConfiguracionesHelper(conexion, mapaConfiguraciones);
        /* llenamos las configuraciones iniciales */
        configuracionesHelper.llenarConfiguraciones();

        /* configuramos el encabezado */
        String cadenaEncebezado = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
        // getMapaTiposRegistro is filled only after llenarConfiguraciones above, and the int id is
        // boxed because the map is keyed by Integer.
        encabezado = new LineaRegistroTipo1Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_ENCEBEZADO_PENSIONADO)), cadenaEncebezado,1);
        /* configuramos el detalle */
        String cadenaDetalle = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
        detalle = new LineaRegistroTipo2Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO))  , cadenaDetalle,2 );
    }

    /**
     * Field initializers run before the constructor body, so these nulls do not undo its
     * assignments.
     */
    private LineaRegistroTipo1Pensionado encabezado = null;
    private LineaRegistroTipo2Pensionado detalle = null;
    /**
     * The same record type ids that PensionadoTest uses for the pensioner header and detail.
     */
    private static int TR_ENCEBEZADO_PENSIONADO = 12;
    private static int TR_DETALLE_PENSIONADO = 13;


}
