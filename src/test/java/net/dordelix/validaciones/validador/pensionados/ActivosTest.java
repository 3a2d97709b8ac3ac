/*
 * Checks that an active contributor's header and detail line, parsed from fixed-width sample
 * strings, validate through Cotizante with no header errors. The constructor loads the
 * configuration from the database first, because both lines are parsed against record types taken
 * from ConfiguracionesHelper's map. It then builds the header (record type 1) with its aportante
 * record and the detail (record type 2). Each test creates its own Cotizante, validates, and reads
 * that Cotizante's header error list.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.validador.Cotizante;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class ActivosTest {

    public ActivosTest(){
        // Kept in a field so validarEncebzado can hand the same connection to its Cotizante.
        conexion = Conexion.getConexion();
        /* llenamos mapa para las configuraciones */
        Map<String, String> mapaConfiguraciones = new HashMap<String, String>();
        // The database URL, user and password come from the INTERSSI_DB_* environment variables,
        // with local fallbacks when a variable is unset.
        String cadenaConexion = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
        mapaConfiguraciones.put("url", cadenaConexion);
        mapaConfiguraciones.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
        mapaConfiguraciones.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
        /* obtenemos el helper de configuracion */
        ConfiguracionesHelper configuracionesHelper = new ConfiguracionesHelper(conexion, mapaConfiguraciones);
        /* llenamos las configuraciones iniciales */
        configuracionesHelper.llenarConfiguraciones();

        /* configuramos el encabezado */
        String cadenaEncebezado = "0110001hfdgdf                                                                                                                                                                                                  XX1015999367      0H                    U                                                  14-28 2017-122018-01                    000020009575804760186";
        // Record types are looked up only after llenarConfiguraciones has filled
        // ConfiguracionesHelper's map. La llave del mapa es el id (Integer) del tipo de registro.
        encabezado = new LineaRegistroTipo1(ConfiguracionesHelper.getMapaTiposRegistro().get(1), cadenaEncebezado,1);
        encabezado.setTipoArchivo(TipoArchivo.PENSION);

        // The header's forma de presentación "U" and razón social "dddd", set just after this
        // record is attached, repeat the values stored in the record.
        RegistroAportante registroAportante = new RegistroAportante();
        registroAportante.setTipoAportante(3);
        registroAportante.setRazonSocial("dddd");
        registroAportante.setTipoIdentificacion("NI");
        registroAportante.setNumeroIdentificacion("1015999367");
        registroAportante.setClase('A');
        registroAportante.setTipoEntidad(1);
        registroAportante.setTipoPersona('J');
        registroAportante.setFormaPresentacion('U');
        registroAportante.setExoParafSalud("S");

        encabezado.setRegistroAportante(registroAportante);
        encabezado.setFormaPresentacion("U");
        encabezado.setRazonSocial("dddd");
        /* configuramos el detalle */
        String cadenaDetalle = "0200001CC24363191        0100  11001PEREZ               MORENO                        FRANCISCO                                                     X  0025-14       EPS008      CCF24 05050505002510149 0025101490025101490025101490017557270.160000004017000000000000000000000004017000000126000000377000000000000.12500000313800000000000               000000000               0000000000.00000000000000000000000000.040000000703000.020000000352000.030000000527000.000000000000000.00000000000000                  N      2                                                                                           2017-12-262017-12-30                                        001755727000          ";
        // Parsed against record type 2, while the header used type 1.
        detalle = new LineaRegistroTipo2( ConfiguracionesHelper.getMapaTiposRegistro().get(2)  , cadenaDetalle,2 );
        Cotizante cotizante = new Cotizante(conexion);
        cotizante.validarEncabezado(encabezado);

    }

    /**
     * Instance field initializers run before the constructor body even though they appear after
     * it, so these nulls never overwrite the values the constructor assigns.
     */
    private LineaRegistroTipo1 encabezado = null;
    private LineaRegistroTipo2 detalle = null;
    Connection conexion =  null;

    @Test
    public void validarEncebzado(){
        Cotizante cotizante = new Cotizante(conexion);
        cotizante.validarEncabezado(encabezado);
        // Each error description is printed before the size assertion, so a failing run shows
        // which checks fired.
        for(ErrorTO errorTO:cotizante.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(cotizante.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarDetalle(){
        // This Cotizante is created without the connection, unlike the one in validarEncebzado.
        Cotizante cotizante = new Cotizante();
        cotizante.validar(detalle, encabezado);
        Assert.assertThat(cotizante.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }
}
