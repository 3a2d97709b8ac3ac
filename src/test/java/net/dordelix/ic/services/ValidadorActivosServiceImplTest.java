package net.dordelix.ic.services;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Un par de valores permitido por las reglas de coherencia y uno rechazado, con el servicio
 * configurado por ConfiguracionesHelper con los ajustes INTERSSI_DB_*.
 */
public class ValidadorActivosServiceImplTest {

	@Test
	public void parPermitidoYRechazado() throws Exception {
		Map<String, String> propiedades = new HashMap<String, String>();
		propiedades.put("url", System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi"));
		propiedades.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
		propiedades.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
		new ConfiguracionesHelper(null, propiedades);
		ConfiguracionesHelper.getService();
		ValidadorActivosService servicio = ValidadorActivosServiceImpl.getInstance();

		// La planilla E admite el cotizante dependiente (01)
		Collection<ErrorValidacion> errores = servicio.validarCoherencia("TIPO_PLANILLA", "E", "TIPO_COTIZANTE", "01");
		Assert.assertThat(errores.size(), CoreMatchers.is(0));

		// y no el independiente (03), que va en la planilla I; la sugerencia incluye el 01
		errores = servicio.validarCoherencia("TIPO_PLANILLA", "E", "TIPO_COTIZANTE", "03");
		Assert.assertThat(errores.size(), CoreMatchers.is(1));
		Assert.assertTrue(errores.iterator().next().getSugerencias().contains("01"));
	}
}
